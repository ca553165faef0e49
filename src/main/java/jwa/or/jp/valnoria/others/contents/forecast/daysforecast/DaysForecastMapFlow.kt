/*
 * Cold flow of view-data lists: every collect subscribes to the source again and passes each value
 * through DaysForecastMapCollector with the same view model.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import jwa.or.jp.valnoria.others.model.data.AfterNDaysViewData
import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.ForecastData4Days
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DaysForecastMapFlow<T : ForecastData4Days?>(
    private val source: Flow<T>,
    private val viewModel: DaysForecastViewModel
) : Flow<List<AfterNDaysViewData?>> {
    override suspend fun collect(collector: FlowCollector<List<AfterNDaysViewData?>>) {
        source.collect(DaysForecastMapCollector(collector, viewModel))
    }
}
