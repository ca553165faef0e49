package jwa.or.jp.valnoria.others.model.repository.dailyweathercheck;

import annotations3.NotNull;
import annotations3.Nullable;

import jwa.or.jp.valnoria.others.model.repository.data.MembershipTodayAccessAchievementStatusModel;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;
import kotlin.Result;

@Metadata
public interface MembershipTodayAccessAchievementStatusRepository {
    /**
     * Today's status model comes back inside a Result, which holds either the model or the
     * failure.
     */
    @Nullable
    Object read_IoAF18A(@NotNull Continuation<? super Result<MembershipTodayAccessAchievementStatusModel>> continuation);
}
