/*
 * Hilt entry point on the activity component; injectActivity casts the generated component to it
 * to inject the two-day config activity.
 */
package jwa.or.jp.valnoria.widget.forecastdays.settings;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = Forecast2DaysWidgetConfigActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface Forecast2DaysWidgetConfigEntryPoint {
    void injectForecast2DaysWidgetConfigActivity(Forecast2DaysWidgetConfigActivity activity);
}
