/*
 * Names the preference files a key can belong to, each constant carrying the file name to use;
 * getEntries exposes the constants as a Kotlin EnumEntries list built once from values().
 */
package jwa.or.jp.valnoria.data.datasource.preference.key;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PrefFileType {

    APP("app_pref"),
    Settings("Settings");

    // コレクション
    private static final EnumEntries<PrefFileType> $ENTRIES;

    private final String fileName;

    PrefFileType(String string) {
        this.fileName = string;
    }

    public static EnumEntries<PrefFileType> getEntries() {
        return $ENTRIES;
    }

    public final String getFileName(){
        return this.fileName;
    }

    static {
        $ENTRIES = EnumEntriesKt.enumEntries(PrefFileType.values());
    }
}
