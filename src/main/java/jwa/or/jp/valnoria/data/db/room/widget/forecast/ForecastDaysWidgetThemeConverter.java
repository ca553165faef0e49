/*
 * Turns stored text back into a ForecastDaysWidgetTheme by exact, case-sensitive constant name.
 * When no constant has that name, it logs the error and returns LIGHT.
 */
package jwa.or.jp.valnoria.data.db.room.widget.forecast;

import timber.log.Timber;

import jwa.or.jp.valnoria.model.db.room.widget.forecast.ForecastDaysWidgetTheme;

public final class ForecastDaysWidgetThemeConverter {
    public final ForecastDaysWidgetTheme fromString(String typeString) {
        try {
            return ForecastDaysWidgetTheme.valueOf(typeString);
        } catch (IllegalArgumentException e) {
            // The stored string is included in the log so that bad rows can be traced, and LIGHT
            // is returned so the read does not fail.
            Timber.e(e, "fromString(): エラー: typeString = " + typeString + " は存在しないため ForecastWidgetTheme.LIGHT を返します", new Object[0]);
            return ForecastDaysWidgetTheme.LIGHT;
        }
    }
}
