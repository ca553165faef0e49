/*
 * Maps each ForecastData4Days? value to a list of view data that the view model builds, with one
 * entry per after2To13DaysData entry in map order.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import jwa.or.jp.valnoria.others.model.data.AfterNDaysViewData
import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.ForecastData4Days
import kotlinx.coroutines.flow.FlowCollector

class DaysForecastMapCollector<T>(
    private val collector: FlowCollector<List<AfterNDaysViewData?>>,
    private val viewModel: DaysForecastViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A non-null value of another type throws ClassCastException.
        val data = value as ForecastData4Days?
        // Without forecast data, emit eight empty slots
        val list = if (data == null) {
            List<AfterNDaysViewData?>(8) { null }
        } else {
            // The list length follows the map's entry count, so it can differ from eight.
            data.after2To13DaysData.entries.map {
                viewModel.createAfterNDaysViewData(it)
            }
        }
        collector.emit(list)
    }
}
