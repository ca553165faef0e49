/*
 * Turns stored text back into a ForecastDaysWidgetType by exact, case-sensitive constant name.
 * When no constant matches, it logs the error and returns NONE.
 */
package jwa.or.jp.valnoria.data.db.room.widget.forecast;

import jwa.or.jp.valnoria.model.db.room.widget.forecast.ForecastDaysWidgetType;

import timber.log.Timber;

public final class ForecastDaysWidgetTypeConverter {
    public final ForecastDaysWidgetType fromString(String typeString) {
        try {
            return ForecastDaysWidgetType.valueOf(typeString);
        } catch (IllegalArgumentException e) {
            // The failing string is logged, and NONE stands in so that a read does not throw over
            // an unknown name.
            Timber.e(e, "fromString(): エラー: typeString = " + typeString + " は存在しないため ForecastWidgetDaysType.NONE を返します", new Object[0]);
            return ForecastDaysWidgetType.NONE;
        }
    }
}
