/*
 * Enumerates two condition kinds, each bound to a lowercase JSON name for Gson.
 */
package jwa.or.jp.valnoria.others.model.data;

import annotations3.NotNull;

import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Metadata
public enum ConditionType {
    /**
     * Gson reads and writes the annotation string, not the constant name, so renaming EXACT leaves
     * the JSON unaffected.
     */
    @SerializedName("exact")
    EXACT,
    @SerializedName("interval")
    INTERVAL;

    /**
     * Built once from values(), so getEntries hands back one shared list instead of a fresh array
     * copy per call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ConditionType> getEntries() {
        return $ENTRIES;
    }
}
