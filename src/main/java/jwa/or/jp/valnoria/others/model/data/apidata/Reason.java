/*
 * Enum that Gson fills from the JSON strings AlreadyAcquired and MaxDaysReached, one constant per
 * string.
 */
package jwa.or.jp.valnoria.others.model.data.apidata;

import annotations3.EnumEntriesOptIn;

import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Metadata
public enum Reason {
    @SerializedName("AlreadyAcquired")
    ALREADY_ACQUIRED,
    @SerializedName("MaxDaysReached")
    MAX_DAYS_REACHED;

    /**
     * Built once at class load from values(), so getEntries hands back this same list each call
     * instead of a new array.
     */
    private static final EnumEntries<Reason> ENTRIES = EnumEntriesKt.enumEntries(values());

    @EnumEntriesOptIn
    public static EnumEntries<Reason> getEntries() {
        return ENTRIES;
    }
}
