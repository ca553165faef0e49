package jwa.or.jp.valnoria.others.model.repository.data.fcm;

import annotations3.EnumEntriesOptIn;
import annotations3.Nullable;

import jwa.or.jp.valnoria.others.model.firebase.data.FcmForecastSettingsData;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * 予報通知設定リポジトリ
 */
@Metadata
public interface FcmForecastSettingsDataRepository {

    /**
     * Compiled suspend function: the Object returned is either the settings or the coroutine
     * suspension marker, with the result then delivered through $completion.
     */
    @Nullable
    Object getFcmForecastSettingsData(@EnumEntriesOptIn Continuation<? super FcmForecastSettingsData> $completion);

    @Nullable
    Object subscribe(@EnumEntriesOptIn FcmForecastSettingsData.CompleteData completeData, @EnumEntriesOptIn Continuation<? super FcmForecastSettingsData> $completion);

    @Nullable
    Object unsubscribe(@EnumEntriesOptIn Continuation<? super FcmForecastSettingsData> $completion);

    /**
     * Completes with Unit, so callers get no data back.
     */
    @Nullable
    Object sendSampleNotification(int value, @EnumEntriesOptIn Continuation<? super Unit> $completion);
}
