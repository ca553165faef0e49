/*
 * Enum with one constant, APP, whose key is "app_pref". getKey returns that string, and ENTRIES
 * caches the constants for Kotlin's entries list.
 */
package app.version;

import kotlin.Metadata;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Metadata
public enum PrefGroup {
    APP("app_pref");

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String key;

    PrefGroup(String str) {
        this.key = str;
    }

    public final String getKey() {
        return this.key;
    }
}
