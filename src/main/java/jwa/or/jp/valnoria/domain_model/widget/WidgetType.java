/*
 * Lists the home-screen widget kinds. Each carries a snake_case raw string, and an EnumEntries
 * list exposes the constants in declaration order.
 */
package jwa.or.jp.valnoria.domain_model.widget;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WidgetType {
    ARTICLE_LIST("article_list"),
    HOURLY_TEMPERATURE_GRAPH("hourly_temperature_graph"),
    CURRENT_WEATHER_INFORMATION("current_weather_information"),
    SIX_HOURS_AIR_PRESSURE("six_hours_air_pressure"),
    FORECAST_DAYS("forecast_days");

    /**
     * The lowercase snake_case form of the constant's name, for example "forecast_days" for
     * FORECAST_DAYS.
     */
    private final String rawValue;



    public static EnumEntries<WidgetType> getEntries() {
        return $ENTRIES;
    }

    WidgetType(String rawValue) {
        this.rawValue = rawValue;
    }

    /**
     * Returns the stored snake_case string unchanged, with no lookup or conversion.
     */
    public final String getRawValue() {
        return this.rawValue;
    }


    public static final Companion Companion = new Companion();

    private static final EnumEntries<WidgetType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    /** The Kotlin companion object; callers use none of its members. */
    public static final class Companion {
    }
}
