/*
 * Lists the kinds of content an app widget can show, plus NONE as a value distinct from each
 * content kind; getEntries exposes the constants as an EnumEntries list.
 */
package jwa.or.jp.valnoria.others.model.db.room.widget;

import kotlin.Metadata;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Metadata
public enum WidgetType {
    NONE,
    WEATHER_FORECAST_DAYS,
    ARTICLE_LIST,
    CURRENT_WEATHER_INFORMATION,
    HOURLY_TEMPERATURE_GRAPH;
    
    private static final EnumEntries<WidgetType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    
    WidgetType() {
    }
    
    @org.jetbrains.annotations.NotNull()
    public static kotlin.enums.EnumEntries<jwa.or.jp.valnoria.others.model.db.room.widget.WidgetType> getEntries() {
        return $ENTRIES;
    }
}
