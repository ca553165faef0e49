/*
 * Suspend contract over FcmRainCloudSettingsData. subscribe takes a bare Int, and both subscribe
 * and unSubscribe return settings data. sendSampleNotification returns nothing.
 */
package jwa.or.jp.valnoria.others.model.repository.data.fcm

import jwa.or.jp.valnoria.others.model.firebase.data.FcmRainCloudSettingsData

/**
 * 雨雲通知設定リポジトリ
 */
interface FcmRainCloudSettingsDataRepository {
    suspend fun getFcmRainCloudSettingsData(): FcmRainCloudSettingsData

    suspend fun subscribe(value: Int): FcmRainCloudSettingsData

    suspend fun unSubscribe(): FcmRainCloudSettingsData

    suspend fun sendSampleNotification(value: Int)
}
