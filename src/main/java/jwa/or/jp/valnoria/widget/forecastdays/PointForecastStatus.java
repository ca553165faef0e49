/*
 * Enumerates two forecast outcomes, failure to fetch and unavailability, each paired with an int
 * taken from WidgetResources.ArticleTypeStrings and exposed through getCode.
 */
package jwa.or.jp.valnoria.widget.forecastdays;

import jp.valnoria.widget.WidgetResources;

import kotlin.Metadata;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Metadata
public enum PointForecastStatus {
    FAILED_TO_GET_POINT_WEATHER_FORECAST(WidgetResources.ArticleTypeStrings.failedToGetPointWeatherForecast),
    UNAVAILABLE(WidgetResources.ArticleTypeStrings.unavailable);

    private static final EnumEntries<PointForecastStatus> entries = EnumEntriesKt.enumEntries(values());
    /**
     * Holds the WidgetResources value passed to the constant, not a status number.
     */
    private final int code;

    PointForecastStatus(int i) {
        this.code = i;
    }

    public final int getCode() {
        return this.code;
    }
}
