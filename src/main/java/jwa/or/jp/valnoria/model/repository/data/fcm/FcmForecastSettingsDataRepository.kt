/*
 * Declares suspend operations to read forecast notification settings, subscribe with complete
 * settings, unsubscribe, and send a sample notification for a jisCode. Each operation may throw
 * Throwable.
 */
package jwa.or.jp.valnoria.model.repository.data.fcm

import jwa.or.jp.valnoria.model.firebase.data.FcmForecastSettingsData

interface FcmForecastSettingsDataRepository {

    @Throws(Throwable::class)
    suspend fun getFcmForecastSettingsData(): FcmForecastSettingsData

    @Throws(Throwable::class)
    suspend fun subscribe( data: FcmForecastSettingsData.CompleteData): FcmForecastSettingsData

    @Throws(Throwable::class)
    suspend fun unsubscribe(): FcmForecastSettingsData

    @Throws(Throwable::class)
    suspend fun sendSampleNotification(jisCode: Int)
}
