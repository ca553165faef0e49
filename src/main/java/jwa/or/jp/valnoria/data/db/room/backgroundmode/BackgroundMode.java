/*
 * Lists the stored background mode values; NONE also serves as the fallback when a stored name
 * matches no constant, and getEntries returns the constants as EnumEntries.
 */
package jwa.or.jp.valnoria.data.db.room.backgroundmode;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BackgroundMode {
    NONE,
    ON,
    OFF;
    private static final EnumEntries<BackgroundMode> $ENTRIES;
    static {
        $ENTRIES = EnumEntriesKt.enumEntries(BackgroundMode.values());
    }

    public static EnumEntries<BackgroundMode> getEntries() {
        return $ENTRIES;
    }
}
