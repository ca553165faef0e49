/*
 * Three-state setting stored as text in the background_mode table; NONE is a value of its own,
 * apart from ON and OFF.
 */
package jwa.or.jp.valnoria.others.model.db.room.backgroundmode;

import annotations3.EnumEntriesOptIn;

import kotlin.Metadata;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Metadata
public enum BackgroundMode {
    NONE,
    ON,
    OFF;

    /**
     * Cached once from values(); getEntries returns this shared list.
     */
    private static final EnumEntries<BackgroundMode> ENTRIES = EnumEntriesKt.enumEntries(values());

    @EnumEntriesOptIn
    public static EnumEntries<BackgroundMode> getEntries() {
        return ENTRIES;
    }
}
