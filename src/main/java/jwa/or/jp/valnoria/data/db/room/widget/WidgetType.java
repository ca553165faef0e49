/*
 * Kinds a widget can be set to, stored by constant name in the app_widget table. NONE is the
 * fallback when a stored name matches no constant.
 */
package jwa.or.jp.valnoria.data.db.room.widget;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WidgetType {
    // なし
    NONE,

    // 週間天気予報だよ☆
    WEATHER_FORECAST_DAYS,

    // ニュース表示
    ARTICLE_LIST,

    // 現在の天気情報
    CURRENT_WEATHER_INFORMATION,

    HOURLY_TEMPERATURE_GRAPH,

    SIX_HOURS_AIR_PRESSURE
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

}
