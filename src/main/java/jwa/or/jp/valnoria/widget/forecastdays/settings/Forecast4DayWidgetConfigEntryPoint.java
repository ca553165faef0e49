package jwa.or.jp.valnoria.widget.forecastdays.settings;

@dagger.hilt.e
@g2.a_2
@i2.e
public interface Forecast4DayWidgetConfigEntryPoint {
    /**
     * Called from the base class's injectActivity, which the injected flag limits to once.
     */
    void injectForecast4DayWidgetConfigActivity(Forecast4DayWidgetConfigActivity activity);
}
