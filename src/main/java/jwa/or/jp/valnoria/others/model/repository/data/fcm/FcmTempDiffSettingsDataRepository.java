package jwa.or.jp.valnoria.others.model.repository.data.fcm;

import annotations3.EnumEntriesOptIn;
import annotations3.Nullable;

import jwa.or.jp.valnoria.others.model.firebase.data.FcmTempDiffSettingsData;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * 温度差通知設定リポジトリ
 */
@Metadata
public interface FcmTempDiffSettingsDataRepository {
    /**
     * Compiled suspend function: the Object returned is the settings or the coroutine suspension
     * marker.
     */
    @Nullable
    Object getFcmTempDiffSettingsData(@EnumEntriesOptIn Continuation<? super FcmTempDiffSettingsData> $completion);

    /**
     * Completes with the updated settings once the subscription is applied.
     */
    @Nullable
    Object subscribe(@EnumEntriesOptIn FcmTempDiffSettingsData.CompleteData completeData, @EnumEntriesOptIn Continuation<? super FcmTempDiffSettingsData> $completion);

    /**
     * Takes no settings, unlike subscribe.
     */
    @Nullable
    Object unsubscribe(@EnumEntriesOptIn Continuation<? super FcmTempDiffSettingsData> $completion);

    @Nullable
    Object sendSampleNotification(int value, @EnumEntriesOptIn Continuation<? super Unit> $completion);
}
