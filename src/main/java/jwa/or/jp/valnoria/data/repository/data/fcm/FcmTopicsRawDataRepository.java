/*
 * Exposes a single suspend-style read that resumes with FcmTopicsRawData.
 */
package jwa.or.jp.valnoria.data.repository.data.fcm;

import jwa.or.jp.valnoria.data.apidata.FcmTopicsRawData;

import kotlin.coroutines.Continuation;

public interface FcmTopicsRawDataRepository {
    Object getFcmTopicsRawData(Continuation<? super FcmTopicsRawData> continuation);
}
