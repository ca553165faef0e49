/*
 * Glance app widget receiver whose getGlanceAppWidget returns a new HourlyTemperatureGraphWidget
 * on each call. $stable copies the parent's stability value.
 */
package jwa.or.jp.valnoria.widget.temperature;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.glance.appwidget.GlanceAppWidget;
import androidx.glance.appwidget.GlanceAppWidgetReceiver;

import kotlin.Metadata;

@Metadata
@StabilityInferred(parameters = 0)
public final class HourlyTemperatureGraphWidgetReceiver extends GlanceAppWidgetReceiver {
    public static final int $stable = GlanceAppWidgetReceiver.$stable;

    @Override // androidx.glance.appwidget.GlanceAppWidgetReceiver
    public GlanceAppWidget getGlanceAppWidget() {
        return new HourlyTemperatureGraphWidget();
    }
}
