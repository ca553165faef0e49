/*
 * Declares the temperature-difference notification settings operations as suspend functions seen
 * from Java, each resumed through its Continuation with settings data or Unit.
 */
package jwa.or.jp.valnoria.data.repository.data.fcm;

import jwa.or.jp.valnoria.data.firebase.FcmTempDiffSettingsData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface FcmTempDiffSettingsDataRepository {

    /**
     * subscribe takes a CompleteData and resumes with the resulting FcmTempDiffSettingsData.
     */
    Object subscribe(FcmTempDiffSettingsData.CompleteData completeData, Continuation<? super FcmTempDiffSettingsData> continuation);

    Object unsubscribe(Continuation<? super FcmTempDiffSettingsData> continuation);

    Object sendSampleNotification(int type, Continuation<? super Unit> continuation);

    Object getFcmTempDiffSettingsData(Continuation<? super FcmTempDiffSettingsData> continuation);

}
