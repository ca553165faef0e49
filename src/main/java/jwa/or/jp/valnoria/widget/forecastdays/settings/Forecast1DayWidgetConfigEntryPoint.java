/*
 * Hilt entry point on the activity component; injectActivity casts the generated component to it
 * to inject the one-day config activity.
 */
package jwa.or.jp.valnoria.widget.forecastdays.settings;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = Forecast1DayWidgetConfigActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface Forecast1DayWidgetConfigEntryPoint {
    void injectForecast1DayWidgetConfigActivity(Forecast1DayWidgetConfigActivity activity);
}
