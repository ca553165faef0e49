/*
 * Enumerates four warning levels, with NONE as a non-null value when no warning applies.
 */
package jwa.or.jp.valnoria.others.model.data;

import annotations3.NotNull;

import kotlin.Metadata;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Metadata
public enum WarnType {
    SPECIAL_WARN,
    WARN,
    ALERT,
    NONE;

    /**
     * Built once at class load, so each getEntries call returns the same list of four constants.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<WarnType> getEntries() {
        return $ENTRIES;
    }
}
