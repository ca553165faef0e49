/*
 * Enumerates the forecast spans a widget can show, each constant storing its day count, 1, 2, 4 or
 * 8, which getDays returns unchanged.
 */
package jwa.or.jp.valnoria.widget.forecastdays;

import kotlin.Metadata;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Metadata
public enum ForecastDaysCount {
    DAY_1(1),
    DAY_2(2),
    DAY_4(4),
    DAY_8(8);

    private static final EnumEntries<ForecastDaysCount> entries = EnumEntriesKt.enumEntries(values());
    private final int days;

    ForecastDaysCount(int i) {
        this.days = i;
    }

    public final int getDays() {
        return this.days;
    }
}
