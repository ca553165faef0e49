/*
 * Builds the navigation action from the prefecture screen to the city screen. The companion
 * factory wraps prefId and prefName in a NavDirections whose arguments Bundle uses the same keys
 * that ForecastDaysWidgetConfigCityFragmentArgs.fromBundle reads.
 */
package jwa.or.jp.valnoria.widget.forecastdays.settings

import android.os.Bundle
import androidx.navigation.NavDirections
import jwa.or.jp.valnoria.widget.R

class ForecastDaysWidgetConfigPrefFragmentDirections private constructor() {
  private data class ActionWidgetConfigPrefFragmentToWidgetConfigCityFragment(
    val prefId: Int,
    val prefName: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_widgetConfigPrefFragment_to_widgetConfigCityFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("prefId", this.prefId)
        result.putString("prefName", this.prefName)
        return result
      }
  }

  companion object {
    fun actionWidgetConfigPrefFragmentToWidgetConfigCityFragment(prefId: Int, prefName: String):
        NavDirections = ActionWidgetConfigPrefFragmentToWidgetConfigCityFragment(prefId, prefName)
  }
}
