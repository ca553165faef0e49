/*
 * Turns each forecast package into a list of per-day view data for the downstream collector,
 * converting every day with the view model's convertDailyModel.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import jwa.or.jp.valnoria.others.model.data.AfterNDaysViewData
import jwa.or.jp.valnoria.others.model.repository.data.PointWeatherForecastPackageModel

import kotlinx.coroutines.flow.FlowCollector

class DailyForecastCollector(
    private val collector:FlowCollector<List<AfterNDaysViewData?>>,
    private val viewModel:DaysForecastViewModel,
):FlowCollector<PointWeatherForecastPackageModel?>{
    override suspend fun emit(value: PointWeatherForecastPackageModel?) {
        // A non-null package gives one entry per element of twoWeek.days, in the same order, so
        // its length need not match the fixed-size list used for null.
        val dailyData:List<AfterNDaysViewData?> =
            if(value == null ){
                // eight empty slots while no forecast is available
                List(8){null}

            }else{
                (value.twoWeek.days.map { viewModel.convertDailyModel(it)})

            }
        collector.emit(dailyData)

    }

}
