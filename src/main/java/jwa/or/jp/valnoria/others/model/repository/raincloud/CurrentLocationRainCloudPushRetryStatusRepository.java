package jwa.or.jp.valnoria.others.model.repository.raincloud;

import G5.l_2;
import G5.m_2;

import jwa.or.jp.valnoria.others.model.data.CurrentLocationRainCloudPushRetryStatus;

import kotlin.Metadata;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Read, update and delete of the retry status. Each suspends and reports success or failure as a
 * Result, with Unit for the writes.
 */
@Metadata
public interface CurrentLocationRainCloudPushRetryStatusRepository {
    @m_2
    Object delete_IoAF18A(@l_2 Continuation<? super Result<Unit>> continuation);

    @m_2
    Object read_IoAF18A(@l_2 Continuation<? super Result<? extends CurrentLocationRainCloudPushRetryStatus>> continuation);

    @m_2
    Object update_gIAlu_s(@l_2 CurrentLocationRainCloudPushRetryStatus currentLocationRainCloudPushRetryStatus, @l_2 Continuation<? super Result<Unit>> continuation);
}
