/*
 * Suspend contract that returns FcmTopicsRawData directly, with no Result or null case.
 */
package jwa.or.jp.valnoria.others.model.repository.data.fcm

import jwa.or.jp.valnoria.others.model.data.apidata.FcmTopicsRawData

/**
 * トピック関連生データリポジトリ
 */
interface FcmTopicsRawDataRepository {
    suspend fun getFcmTopicsRawData(): FcmTopicsRawData
}
