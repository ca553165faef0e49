/*
 * Suspend contract that returns NoticeData directly, with no Result or null case.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import jwa.or.jp.valnoria.others.model.data.apidata.NoticeData

interface NoticeDataRepository {
    suspend fun getNoticeData(): NoticeData
}
