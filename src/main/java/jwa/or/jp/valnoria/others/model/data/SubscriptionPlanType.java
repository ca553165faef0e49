/*
 * Enumerates three subscription plans, LITE_PLAN, SUGOTOKU and REWARDED_VIDEO_ADS, which the
 * feature types list to say which plans unlock them.
 */
package jwa.or.jp.valnoria.others.model.data;

import annotations3.NotNull;

import kotlin.Metadata;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Metadata
public enum SubscriptionPlanType {
    LITE_PLAN,
    SUGOTOKU,
    REWARDED_VIDEO_ADS;

    /**
     * Initialized once from values(), giving getEntries a shared list of all three constants.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<SubscriptionPlanType> getEntries() {
        return $ENTRIES;
    }
}
