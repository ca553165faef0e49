/*
 * Declares the forecast-notification settings operations as Kotlin suspend functions seen from
 * Java: each takes a Continuation and returns either its result or the coroutine suspension
 * marker.
 */
package jwa.or.jp.valnoria.data.repository.data.fcm;

import jwa.or.jp.valnoria.data.firebase.FcmForecastSettingsData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface FcmForecastSettingsDataRepository {

    Object subscribe(FcmForecastSettingsData.CompleteData data, Continuation<? super FcmForecastSettingsData> continuation);

    Object unsubscribe(Continuation<? super FcmForecastSettingsData> continuation);

    /**
     * Resumes with Unit, so callers get only completion or failure and no data back.
     */
    Object sendSampleNotification(int sampleType, Continuation<? super Unit> continuation);

    Object getFcmForecastSettingsData(Continuation<? super FcmForecastSettingsData> continuation);

}
