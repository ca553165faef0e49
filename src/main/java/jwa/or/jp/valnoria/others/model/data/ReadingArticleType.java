/*
 * Enumerates reading-article kinds, each carrying its JSON name twice: once as a Gson annotation
 * and once as a field exposed through getValue.
 */
package jwa.or.jp.valnoria.others.model.data;

import annotations3.NotNull;

import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Metadata
public enum ReadingArticleType {
    /**
     * The annotation and the constructor argument hold the same text, so if one is edited without
     * the other, parsed JSON and getValue() disagree.
     */
    @SerializedName("forecaster_diary")
    FORECASTER_DIARY("forecaster_diary"),
    @SerializedName("suppl")
    SUPPL("suppl"),
    @SerializedName("generalCondition")
    GENERAL_CONDITION("generalCondition");

    @NotNull
    private final String value;
    /**
     * Created once from values() and shared by every getEntries call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    ReadingArticleType(String value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries<ReadingArticleType> getEntries() {
        return $ENTRIES;
    }

    /**
     * Returns the stored string unchanged; for example, GENERAL_CONDITION gives
     * "generalCondition", which matches its serialized name.
     */
    @NotNull
    public final String getValue() {
        return this.value;
    }
}
