package jwa.or.jp.valnoria.others.model.repository.data;

import annotations3.NotNull;
import annotations3.Nullable;

import jwa.or.jp.valnoria.others.model.data.apidata.NoticeData;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;

@Metadata
public interface NoticeDataRepository {
    /**
     * Suspending fetch. The Object return is the NoticeData or the suspension marker.
     */
    @Nullable
    Object getNoticeData(@NotNull Continuation<? super NoticeData> continuation);
}
