/*
 * Lists the two themes, LIGHT and DARK, that a forecast widget row can hold in its widgetTheme
 * column.
 */
package jwa.or.jp.valnoria.others.model.db.room.widget.forecast;

import annotations3.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * ウィジェットのテーマ
 */
public enum ForecastDaysWidgetTheme {
    LIGHT,
    DARK;

    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final EnumEntries<ForecastDaysWidgetTheme> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ForecastDaysWidgetTheme> getEntries() {
        return $ENTRIES;
    }
}
