package jwa.or.jp.valnoria.others.model.repository.dailyweathercheck;

import annotations3.NotNull;
import annotations3.Nullable;

import java.time.LocalDate;
import java.util.List;

import jwa.or.jp.valnoria.others.model.data.MembershipAccessAchievementPeriodStatusModel;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;
import kotlin.Result;

@Metadata
public interface MembershipAccessAchievementPeriodStatusRepository {
    /**
     * Takes both ends of a date range. The statuses come back as a list inside a Result, so
     * failure and an empty list stay distinct.
     */
    @Nullable
    Object read_0E7RQCE(@NotNull LocalDate startDate, @NotNull LocalDate endDate, @NotNull Continuation<? super Result<? extends List<MembershipAccessAchievementPeriodStatusModel>>> continuation);
}
