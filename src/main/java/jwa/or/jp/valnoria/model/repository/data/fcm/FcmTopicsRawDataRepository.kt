/*
 * Supplies raw FCM topic data, unchecked, for FcmTopicsDataRepositoryImpl to check and convert.
 */
package jwa.or.jp.valnoria.model.repository.data.fcm

import jwa.or.jp.valnoria.model.firebase.data.FcmTopicsRawData

interface FcmTopicsRawDataRepository {

    //FcmTopicsRawDataを取得し、結果を返す
    suspend fun getFcmTopicsRawData(): FcmTopicsRawData



}
