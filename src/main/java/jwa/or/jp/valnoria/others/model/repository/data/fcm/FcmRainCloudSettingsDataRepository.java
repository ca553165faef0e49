package jwa.or.jp.valnoria.others.model.repository.data.fcm;

import annotations3.EnumEntriesOptIn;
import annotations3.Nullable;

import jwa.or.jp.valnoria.others.model.firebase.data.FcmRainCloudSettingsData;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * 雨雲通知設定リポジトリ
 */
@Metadata
public interface FcmRainCloudSettingsDataRepository {
    /**
     * Returns the settings directly, or the suspension marker when the call suspends.
     */
    @Nullable
    Object getFcmRainCloudSettingsData(@EnumEntriesOptIn Continuation<? super FcmRainCloudSettingsData> $completion);

    /**
     * Unlike the forecast and temperature-difference repositories, subscribing takes a plain int,
     * not a CompleteData object.
     */
    @Nullable
    Object subscribe(int value, @EnumEntriesOptIn Continuation<? super FcmRainCloudSettingsData> $completion);

    @Nullable
    Object unSubscribe(@EnumEntriesOptIn Continuation<? super FcmRainCloudSettingsData> $completion);

    @Nullable
    Object sendSampleNotification(int value, @EnumEntriesOptIn Continuation<? super Unit> $completion);
}
