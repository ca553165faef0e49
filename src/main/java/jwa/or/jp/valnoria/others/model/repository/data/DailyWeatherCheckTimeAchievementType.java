/*
 * Defines three achievement states, NOT_ACCESSED, ACCESSED and NOT_YET, and exposes them as a
 * Kotlin entries list.
 */
package jwa.or.jp.valnoria.others.model.repository.data;

import org.jetbrains.annotations.NotNull;

import kotlin.Metadata;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Metadata
public enum DailyWeatherCheckTimeAchievementType {
    NOT_ACCESSED,
    ACCESSED,
    NOT_YET;

    /**
     * Built once, when the class loads, from values(), so getEntries() keeps declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<DailyWeatherCheckTimeAchievementType> getEntries() {
        return $ENTRIES;
    }
}
