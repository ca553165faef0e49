/*
 * Plugs the two-day forecast Glance widget into Android's app widget broadcasts by handing a new
 * Forecast2DaysWidget to the Glance receiver base class on each call.
 */
package jwa.or.jp.valnoria.widget.forecastdays;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.glance.appwidget.GlanceAppWidgetReceiver;

import kotlin.Metadata;

@Metadata
@StabilityInferred(parameters = 0)
public final class Forecast2DaysWidgetReceiver extends GlanceAppWidgetReceiver {
    public static final int $stable = GlanceAppWidgetReceiver.$stable;

    @Override
    public Forecast2DaysWidget getGlanceAppWidget() {
        return new Forecast2DaysWidget();
    }
}
