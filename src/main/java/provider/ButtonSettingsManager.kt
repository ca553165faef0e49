package provider

import android.content.Context
import android.content.SharedPreferences

/**
 * Keeps whether the daily weather check button is displayed. A missing value reads as displayed.
 */
class ButtonSettingsManager(context: Context) {

    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("button_settings", Context.MODE_PRIVATE)

    @Synchronized
    fun isDisplayed(): Boolean = sharedPreferences.getBoolean(KEY_DISPLAYED, true)

    @Synchronized
    fun setDisplayed(isDisplayed: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_DISPLAYED, isDisplayed).apply()
    }

    @Synchronized
    fun clear() {
        sharedPreferences.edit().remove(KEY_DISPLAYED).apply()
    }

    private companion object {
        const val KEY_DISPLAYED = "isEnabledDailyWeatherCheckButton"
    }
}
