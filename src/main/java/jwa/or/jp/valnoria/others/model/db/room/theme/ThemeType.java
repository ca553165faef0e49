/*
 * Enumerates the three theme choices and exposes them as a read-only EnumEntries list, built once
 * from values().
 */
package jwa.or.jp.valnoria.others.model.db.room.theme;

import androidx.annotation.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ThemeType {
    FOLLOW_OS,
    LIGHT,
    DARK;

    @NonNull
    public static EnumEntries<ThemeType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<ThemeType> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
