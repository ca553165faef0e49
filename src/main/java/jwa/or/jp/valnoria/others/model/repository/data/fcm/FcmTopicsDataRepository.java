package jwa.or.jp.valnoria.others.model.repository.data.fcm;

import annotations3.EnumEntriesOptIn;
import annotations3.Nullable;

import androidx.compose.runtime.internal.StabilityInferred;

import jwa.or.jp.valnoria.others.model.firebase.data.FCMTopicsData;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;

/**
 * トピックデータ取得リポジトリ
 */
@Metadata
public interface FcmTopicsDataRepository {

    @Nullable
    Object getFcmTopicsData(@EnumEntriesOptIn Continuation<? super FCMTopicsData> $completion);

    /**
     * Extends Throwable rather than Exception, so a catch of Exception alone does not intercept
     * it; the message is always the same fixed text.
     */
    @Metadata
    @StabilityInferred(parameters = 0)
    public static final class NotGotFcmTopicsException extends Throwable {
        public static final int $stable = 8;

        public NotGotFcmTopicsException() {
            super("topic データの取得に失敗しました");
        }
    }
}
