package jwa.or.jp.valnoria.others.model.repository.useractionguide;

import annotations3.NonNull;
import annotations3.Nullable;

import app.guide.SwitchState;

import jwa.or.jp.valnoria.others.customview.bottomsheet.useractionguide.UserActionGuideType;

import kotlin.Unit;
import kotlin.Result;

/**
 * Per-guide switch state storage. Each call is a Kotlin suspend function that reports its outcome
 * as a Result.
 */
public interface UserActionGuideRepository {

    @Nullable
    public Object read_gIAlu_s(@NonNull UserActionGuideType guideType, @NonNull kotlin.coroutines.Continuation<? super Result<? extends SwitchState>> $completion);

    /**
     * Removes the stored state for the given guide type.
     */
    @Nullable
    public Object delete_gIAlu_s(@NonNull UserActionGuideType guideType, @NonNull kotlin.coroutines.Continuation<? super Result<Unit>> $completion);

}
