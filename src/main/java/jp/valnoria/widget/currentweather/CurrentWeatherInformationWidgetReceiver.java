/*
 * Receives the system's broadcasts for the current-weather widget and lets Glance render them
 * through a new CurrentWeatherInformationWidget.
 */
package jp.valnoria.widget.currentweather;

import androidx.glance.appwidget.GlanceAppWidget;
import androidx.glance.appwidget.GlanceAppWidgetReceiver;

public final class CurrentWeatherInformationWidgetReceiver extends GlanceAppWidgetReceiver {
    @Override
    public GlanceAppWidget getGlanceAppWidget() {
        return new CurrentWeatherInformationWidget();
    }
}
