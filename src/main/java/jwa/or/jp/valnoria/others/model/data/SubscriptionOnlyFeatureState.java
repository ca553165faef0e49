/*
 * Enumerates two states, AVAILABLE and UNAVAILABLE, with no serialized-name annotations, so Gson
 * would use the constant names themselves.
 */
package jwa.or.jp.valnoria.others.model.data;

import annotations3.NotNull;

import kotlin.Metadata;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Metadata
public enum SubscriptionOnlyFeatureState {
    AVAILABLE,
    UNAVAILABLE;

    /**
     * Computed once at class load, so getEntries avoids copying values() on each call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<SubscriptionOnlyFeatureState> getEntries() {
        return $ENTRIES;
    }
}
