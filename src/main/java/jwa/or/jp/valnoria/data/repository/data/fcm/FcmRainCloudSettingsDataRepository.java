/*
 * Declares the rain-cloud notification settings operations as suspend functions seen from Java;
 * subscribe and unSubscribe resume with the updated settings data.
 */
package jwa.or.jp.valnoria.data.repository.data.fcm;

import jwa.or.jp.valnoria.data.firebase.FcmRainCloudSettingsData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface FcmRainCloudSettingsDataRepository {
    /**
     * laneId is an int chosen by the caller and passed straight through.
     */
    Object subscribe(int laneId, Continuation<? super FcmRainCloudSettingsData> continuation);

    Object unSubscribe(Continuation<? super FcmRainCloudSettingsData> continuation);

    Object sendSampleNotification(int sampleType, Continuation<? super Unit> continuation);

    Object getFcmRainCloudSettingsData(Continuation<? super FcmRainCloudSettingsData> continuation);
}
