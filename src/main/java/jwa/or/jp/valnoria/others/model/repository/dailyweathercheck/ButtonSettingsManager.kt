package jwa.or.jp.valnoria.others.model.repository.dailyweathercheck

import android.content.Context

/**
 * The SharedPreferences store of the display setting of the daily weather check button; shown
 * until it is turned off.
 */
class ButtonSettingsManager(context: Context) {
    private val prefs = context.getSharedPreferences("button_settings", Context.MODE_PRIVATE)

    fun isDisplayed(): Boolean = prefs.getBoolean(KEY_DAILY_WEATHER_CHECK_BUTTON, true)

    fun setDisplayed(isDisplayed: Boolean) {
        prefs.edit().putBoolean(KEY_DAILY_WEATHER_CHECK_BUTTON, isDisplayed).apply()
    }

    fun clear() {
        prefs.edit().clear().apply()
    }

    private companion object {
        const val KEY_DAILY_WEATHER_CHECK_BUTTON = "daily_weather_check_button"
    }
}
