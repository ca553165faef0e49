package jwa.or.jp.valnoria.widget.forecastdays.settings;

@dagger.hilt.e
@g2.a_2
@i2.e
public interface Forecast8DaysWidgetConfigEntryPoint {
    /**
     * Called from the base class's injectActivity, which the injected flag limits to once.
     */
    void injectForecast8DaysWidgetConfigActivity(Forecast8DaysWidgetConfigActivity activity);
}
