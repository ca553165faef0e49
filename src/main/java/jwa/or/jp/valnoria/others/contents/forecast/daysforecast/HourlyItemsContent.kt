/*
 * Renders one row of the hourly forecast list and picks the row composable by the runtime type of
 * the item at the given index. As a composable function object, it can be handed to a lazy list as
 * item content, with items and state captured once at construction. Past and future rows draw
 * against the shared standard, max and min temperatures from state, while all four row kinds
 * follow state.isExpanded.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import jwa.or.jp.valnoria.others.contents.forecast.hours.todaytomorrow.ForecastTodayTomorrowHoursFutureItem
import jwa.or.jp.valnoria.others.contents.forecast.hours.todaytomorrow.ForecastTodayTomorrowHoursSunriseItem
import jwa.or.jp.valnoria.others.contents.forecast.hours.todaytomorrow.ForecastTodayTomorrowHoursSunsetItem
import jwa.or.jp.valnoria.others.contents.forecast.hours.todaytomorrow.PastItem
import jwa.or.jp.valnoria.others.model.repository.data.TodayAndTomorrowWeatherForecastModel.HourlyModel.ForecastType

/**
 * Items関数 内のコンテンツ<br>
 * @param items Items対象のList
 * @param state 表示状態
 */
internal class HourlyItemsContent(
    private val items: List<ForecastItemViewData>,
    private val state: HoursListUiState
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // index must lie within items. An out-of-range index throws IndexOutOfBoundsException, so
        // the list's item count has to match items.size.
        val item = items[index]


        when (item) {
            is PastItemViewData -> {
                // Only a Weather forecastType carries a temperature, and any other type makes this
                // row draw nothing.
                val weather = item.data.forecastType as? ForecastType.Weather
                if (weather != null) {
                    // The temperature string is parsed with toFloatOrNull, so "12.5" becomes
                    // 12.5f, while a non-numeric value such as "--" falls back to 0f and is drawn
                    // at zero.
                    PastItem(
                        data = item,
                        myTemperature = weather.model.temperature.toFloatOrNull()
                            ?: 0f,
                        previousTemperature = item.previousTemperature,
                        nestedTemperature = item.nextTemperature,
                        standardTemperature = state.standardTemperature,
                        maxTemperature = state.maxTemperature,
                        minTemperature = state.minTemperature,
                        isExpanded = state.isExpanded
                    )
                }
            }

            is FutureItemViewData -> {
                val weather = item.data.forecastType as? ForecastType.Weather
                if (weather != null) {
                    // This uses the same parsing and zero fallback as the past row, and only the
                    // composable differs.
                    ForecastTodayTomorrowHoursFutureItem(
                        data = item,
                        myTemperature = weather.model.temperature.toFloatOrNull()
                            ?: 0f,
                        previousTemperature = item.previousTemperature,
                        nestedTemperature = item.nextTemperature,
                        standardTemperature = state.standardTemperature,
                        maxTemperature = state.maxTemperature,
                        minTemperature = state.minTemperature,
                        isExpanded = state.isExpanded
                    )
                }
            }

            is SunsetItemViewData -> {
                // Sunset and sunrise rows take no temperature, only the item and the expanded
                // flag.
                ForecastTodayTomorrowHoursSunsetItem(
                    data = item,
                    isExpanded = state.isExpanded
                )
            }

            is SunriseItemViewData -> {
                ForecastTodayTomorrowHoursSunriseItem(
                    data = item,
                    isExpanded = state.isExpanded
                )
            }

            else -> {
                //なにも なし
            }
        }
    }


}
