package jwa.or.jp.valnoria.widget.forecastdays.settings;

@dagger.hilt.e
@g2.a_2
@i2.e
public interface Forecast2DaysWidgetConfigEntryPoint {
    /**
     * Called from the base class's injectActivity, which the injected flag limits to once.
     */
    void injectForecast2DaysWidgetConfigActivity(Forecast2DaysWidgetConfigActivity activity);
}
