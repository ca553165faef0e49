/*
 * Lists the three forecast tab kinds and a fixed custom-targeting key string.
 */
package jwa.or.jp.valnoria.others.contents.forecast

enum class ForecastTabType {
  CURRENT_LOCATION,
  REGISTERED_CITY,
  REGISTERED_FACILITY;


  companion object {
    const val customTargetingKey = "forecast_tab_type"
  }
}
