/*
 * Declares suspend operations for rain-cloud notification settings: read them, subscribe by
 * jisCode, unsubscribe, and send a sample notification. Subscribe takes only a jisCode.
 */
package jwa.or.jp.valnoria.model.repository.data.fcm

import jwa.or.jp.valnoria.model.firebase.data.FcmRainCloudSettingsData

interface FcmRainCloudSettingsDataRepository {

    @Throws(Throwable::class)
    suspend fun getFcmRainCloudSettingsData(): FcmRainCloudSettingsData

    @Throws(Throwable::class)
    suspend fun subscribe(jisCode: Int): FcmRainCloudSettingsData

    @Throws(Throwable::class)
    suspend fun unSubscribe(): FcmRainCloudSettingsData

    @Throws(Throwable::class)
    suspend fun sendSampleNotification(jisCode: Int)
}
