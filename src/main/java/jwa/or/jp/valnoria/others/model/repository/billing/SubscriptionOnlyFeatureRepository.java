package jwa.or.jp.valnoria.others.model.repository.billing;

import annotations3.NotNull;
import annotations3.Nullable;

import jwa.or.jp.valnoria.others.model.data.SubscriptionOnlyFeatureState;
import jwa.or.jp.valnoria.others.model.data.SubscriptionOnlyFeatureType;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;
import kotlin.Result;

@Metadata
public interface SubscriptionOnlyFeatureRepository {
    /**
     * The feature state for the given type comes back inside a Result, which holds either the
     * state or the failure.
     */
    @Nullable
    Object read_gIAlu_s(@NotNull SubscriptionOnlyFeatureType subscriptionOnlyFeatureType, @NotNull Continuation<? super Result<? extends SubscriptionOnlyFeatureState>> continuation);
}
