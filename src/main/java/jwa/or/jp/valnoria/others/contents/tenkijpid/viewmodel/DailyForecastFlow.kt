/*
 * Wraps a flow of point forecast packages. Collecting it subscribes to that source and sends each
 * emission through DailyForecastCollector, so each collector receives lists of daily entries.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel

import jwa.or.jp.valnoria.others.model.repository.data.PointWeatherForecastPackageModel
import jwa.or.jp.valnoria.others.model.repository.data.TwoWeekWeatherForecastModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DailyForecastFlow(
    private val flow: Flow<PointWeatherForecastPackageModel?>,
) : Flow<List<TwoWeekWeatherForecastModel.DailyModel?>?> {
    override suspend fun collect(collector: FlowCollector<List<TwoWeekWeatherForecastModel.DailyModel?>?>) {
        flow.collect(DailyForecastCollector(collector))
    }
}
