/*
 * Enum that Gson maps from the two-character JSON strings "00" to OK and "01" to ERROR.
 */
package jwa.or.jp.valnoria.others.model.data.apidata;

import annotations3.EnumEntriesOptIn;

import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Metadata
public enum SugotokuUserDataResult {
    @SerializedName("00")
    OK,
    @SerializedName("01")
    ERROR;

    /**
     * Created once from values(); every caller of getEntries shares it instead of copying the
     * array each time.
     */
    private static final EnumEntries<SugotokuUserDataResult> ENTRIES = EnumEntriesKt.enumEntries(values());

    @EnumEntriesOptIn
    public static EnumEntries<SugotokuUserDataResult> getEntries() {
        return ENTRIES;
    }
}
