/*
 * Enum that Gson maps from the JSON strings "1" to CONTRACTED and "2" to NOT_CONTRACTED; these
 * codes are wire names, not ordinals.
 */
package jwa.or.jp.valnoria.others.model.data.apidata;

import annotations3.EnumEntriesOptIn;

import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Metadata
public enum SugotokuContractStatus {
    @SerializedName("1")
    CONTRACTED,
    @SerializedName("2")
    NOT_CONTRACTED;

    /**
     * Built once from values() at class load; getEntries returns this same list rather than a
     * fresh array.
     */
    private static final EnumEntries<SugotokuContractStatus> ENTRIES = EnumEntriesKt.enumEntries(values());

    @EnumEntriesOptIn
    public static EnumEntries<SugotokuContractStatus> getEntries() {
        return ENTRIES;
    }
}
