package jwa.or.jp.valnoria.others.model.repository.data.fcm;

import annotations3.EnumEntriesOptIn;
import annotations3.Nullable;

import jwa.or.jp.valnoria.others.model.data.apidata.FcmTopicsRawData;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;

/**
 * トピック関連生データリポジトリ
 */
@Metadata
public interface FcmTopicsRawDataRepository {
    /**
     * Compiled suspend call: returns the raw data or the suspension marker, and completes through
     * $completion.
     */
    @Nullable
    Object getFcmTopicsRawData(@EnumEntriesOptIn Continuation<? super FcmTopicsRawData> $completion);
}
