/*
 * Exposes a single suspend-style read that resumes with FCMTopicsData.
 */
package jwa.or.jp.valnoria.data.repository.data.fcm;

import jwa.or.jp.valnoria.data.firebase.FCMTopicsData;

import kotlin.coroutines.Continuation;

public interface FcmTopicsDataRepository {
    Object getFcmTopicsData(Continuation<? super FCMTopicsData> continuation);
}
