/*
 * Supplies parsed FCM topic data; NotGotFcmTopicsException signals that fetching it failed.
 */
package jwa.or.jp.valnoria.model.repository.data.fcm

import jwa.or.jp.valnoria.model.firebase.data.FCMTopicsData

interface FcmTopicsDataRepository {

    //TopicsDataを取得し、結果を返す
    suspend fun getFcmTopicsData(): FCMTopicsData

    class NotGotFcmTopicsException: Throwable("topic データの取得に失敗しました")

}
