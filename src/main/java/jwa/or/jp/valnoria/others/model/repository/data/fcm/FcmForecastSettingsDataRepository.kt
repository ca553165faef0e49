/*
 * Suspend contract over FcmForecastSettingsData. subscribe takes its CompleteData and, like
 * unsubscribe, returns settings data. sendSampleNotification takes an Int and returns nothing.
 */
package jwa.or.jp.valnoria.others.model.repository.data.fcm

import jwa.or.jp.valnoria.others.model.firebase.data.FcmForecastSettingsData

/**
 * 予報通知設定リポジトリ
 */
interface FcmForecastSettingsDataRepository {

    suspend fun getFcmForecastSettingsData(): FcmForecastSettingsData

    suspend fun subscribe(completeData: FcmForecastSettingsData.CompleteData): FcmForecastSettingsData

    suspend fun unsubscribe(): FcmForecastSettingsData

    suspend fun sendSampleNotification(value: Int)
}
