/*
 * Final, Hilt-entered configuration screen for the one-day forecast widget; it contributes only
 * the ONE_DAYS widget type, while injection comes from Forecast1DayWidgetConfigBaseActivity and
 * shared behaviour from its superclass.
 */
package jwa.or.jp.valnoria.widget.forecastdays.settings;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.hilt.android.AndroidEntryPoint;

import jwa.or.jp.valnoria.others.model.db.room.widget.forecast.ForecastDaysWidgetType;

import kotlin.Metadata;

@AndroidEntryPoint
@Metadata
@StabilityInferred(parameters = 0)
public final class Forecast1DayWidgetConfigActivity extends Forecast1DayWidgetConfigBaseActivity {
    private final ForecastDaysWidgetType widgetType = ForecastDaysWidgetType.ONE_DAYS;

    @Override
    public ForecastDaysWidgetType getWidgetType() {
        return this.widgetType;
    }
}
