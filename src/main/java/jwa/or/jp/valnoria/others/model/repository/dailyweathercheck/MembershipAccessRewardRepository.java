package jwa.or.jp.valnoria.others.model.repository.dailyweathercheck;

import annotations3.NotNull;
import annotations3.Nullable;

import jwa.or.jp.valnoria.others.model.data.MembershipAccessRewardModel;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;
import kotlin.Result;

/**
 * One call yields one reward model, or a failure, inside a Result.
 */
@Metadata
public interface MembershipAccessRewardRepository {
    @Nullable
    Object create_IoAF18A(@NotNull Continuation<? super Result<MembershipAccessRewardModel>> continuation);
}
