/*
 * ViewModel holding a mutable app widget id, which starts at zero.
 */
package jwa.or.jp.valnoria.widget.forecastdays.settings

import androidx.lifecycle.ViewModel

class ForecastDaysWidgetConfigBaseViewModel : ViewModel() {
  var appWidgetId = 0
}
