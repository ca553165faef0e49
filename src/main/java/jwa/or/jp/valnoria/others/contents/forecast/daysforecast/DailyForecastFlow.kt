/*
 * Adapts a flow of nullable forecast packages into a flow of per-day view data lists. Each collect
 * call collects the upstream flow again, with a fresh DailyForecastCollector bound to the same
 * view model.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import jwa.or.jp.valnoria.others.model.data.AfterNDaysViewData
import jwa.or.jp.valnoria.others.model.repository.data.PointWeatherForecastPackageModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DailyForecastFlow (
    private val flow: Flow<PointWeatherForecastPackageModel?>,
    private val viewModel:DaysForecastViewModel
):Flow<List<AfterNDaysViewData?>>{
    override suspend fun collect(collector: FlowCollector<List<AfterNDaysViewData?>>) {
        flow.collect(DailyForecastCollector(collector,viewModel))
    }
}
