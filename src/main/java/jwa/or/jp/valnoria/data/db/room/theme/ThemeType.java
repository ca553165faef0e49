/*
 * Enumerates three theme choices. getEntries returns a list of all the constants, built once from
 * values() when the class loads.
 */
package jwa.or.jp.valnoria.data.db.room.theme;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ThemeType {
    FOLLOW_OS,
    LIGHT,
    DARK;

    private static final EnumEntries<ThemeType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ThemeType> getEntries() {
        return $ENTRIES;
    }
}
