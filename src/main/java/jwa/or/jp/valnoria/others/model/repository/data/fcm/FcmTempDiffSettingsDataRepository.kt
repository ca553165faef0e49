/*
 * Suspend contract over FcmTempDiffSettingsData. subscribe takes its CompleteData and, like
 * unsubscribe, returns settings data. sendSampleNotification takes an Int and returns nothing.
 */
package jwa.or.jp.valnoria.others.model.repository.data.fcm

import jwa.or.jp.valnoria.others.model.firebase.data.FcmTempDiffSettingsData

/**
 * 温度差通知設定リポジトリ
 */
interface FcmTempDiffSettingsDataRepository {
    suspend fun getFcmTempDiffSettingsData(): FcmTempDiffSettingsData

    suspend fun subscribe(completeData: FcmTempDiffSettingsData.CompleteData): FcmTempDiffSettingsData

    suspend fun unsubscribe(): FcmTempDiffSettingsData

    suspend fun sendSampleNotification(value: Int)
}
