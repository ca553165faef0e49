/*
 * Hilt entry point on the activity component; injectActivity casts the generated component to it
 * to inject the eight-day config activity.
 */
package jwa.or.jp.valnoria.widget.forecastdays.settings;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = Forecast8DaysWidgetConfigActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface Forecast8DaysWidgetConfigEntryPoint {
    void injectForecast8DaysWidgetConfigActivity(Forecast8DaysWidgetConfigActivity activity);
}
