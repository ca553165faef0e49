/*
 * Lists the five kinds of target a settings selection can refer to, from IS_BATCH through
 * FACILITY, and exposes them as one entries list that is built once.
 */
package jwa.or.jp.valnoria.others.contents.settings.indexes;

import annotations3.EnumEntriesOptIn;

import androidx.annotation.Keep;

import kotlin.Metadata;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Metadata
@Keep
public enum SelectedTarget {
    IS_BATCH,
    CURRENT_LOCATION,
    HOME,
    CITY,
    FACILITY;

    /**
     * Built once from values() when the class loads, so every getEntries call returns the same
     * list in declaration order.
     */
    private static final EnumEntries<SelectedTarget> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @EnumEntriesOptIn
    public static EnumEntries<SelectedTarget> getEntries() {
        return $ENTRIES;
    }
}
