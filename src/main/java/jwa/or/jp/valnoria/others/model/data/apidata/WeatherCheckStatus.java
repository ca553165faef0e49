/*
 * Enum that Gson reads from the snake_case JSON strings not_accessed, accessed and not_yet, one
 * constant per string.
 */
package jwa.or.jp.valnoria.others.model.data.apidata;

import annotations3.EnumEntriesOptIn;

import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Metadata
public enum WeatherCheckStatus {
    @SerializedName("not_accessed")
    NOT_ACCESSED,
    @SerializedName("accessed")
    ACCESSED,
    @SerializedName("not_yet")
    NOT_YET;

    /**
     * Cached once from values() so getEntries returns the same list on every call.
     */
    private static final EnumEntries<WeatherCheckStatus> ENTRIES = EnumEntriesKt.enumEntries(values());

    @EnumEntriesOptIn
    public static EnumEntries<WeatherCheckStatus> getEntries() {
        return ENTRIES;
    }
}
