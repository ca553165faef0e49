/*
 * Supplies the base widget receiver with the six-hour air pressure widget's shared spec and its
 * Glance widget.
 */
package jwa.or.jp.valnoria.widget.airpressure;

import androidx.glance.appwidget.GlanceAppWidget;

import unnamed.BaseWidgetReceiver;
import unnamed.SixHoursAirPressureWidgetSpec;
import unnamed.WidgetSpec;

/**
 * 6時間気圧Widgetのレシーバ
 */
public final class SixHoursAirPressureWidgetReceiver extends BaseWidgetReceiver {

    @Override
    public final WidgetSpec getWidgetSpec() {
        return SixHoursAirPressureWidgetSpec.INSTANCE;
    }

    @Override
    public final GlanceAppWidget getGlanceAppWidget() {
        // Each call builds a new widget instance, while the spec above is one shared object.
        return new SixHoursAirPressureWidget();
    }
}
