/*
 * Enumerates three content kinds whose JSON names for Gson are snake_case strings such as
 * "lite_plan".
 */
package jwa.or.jp.valnoria.others.model.data;

import annotations3.NotNull;

import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Metadata
public enum ContentType {
    @SerializedName("membership")
    MEMBERSHIP,
    /**
     * Changing this annotation string changes what JSON maps to LITE_PLAN, whereas renaming the
     * constant alone does not.
     */
    @SerializedName("lite_plan")
    LITE_PLAN,
    @SerializedName("store_review")
    STORE_REVIEW;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ContentType> getEntries() {
        return $ENTRIES;
    }
}
