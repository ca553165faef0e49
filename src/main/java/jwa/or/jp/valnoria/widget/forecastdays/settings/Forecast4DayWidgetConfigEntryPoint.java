/*
 * Hilt entry point on the activity component; injectActivity casts the generated component to it
 * to inject the four-day config activity.
 */
package jwa.or.jp.valnoria.widget.forecastdays.settings;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = Forecast4DayWidgetConfigActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface Forecast4DayWidgetConfigEntryPoint {
    void injectForecast4DayWidgetConfigActivity(Forecast4DayWidgetConfigActivity activity);
}
