/*
 * Turns each point forecast package into its list of two-week daily entries and passes it to the
 * wrapped collector. A null package or a package without days becomes eight null entries, so the
 * list sent on is never null.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel

import jwa.or.jp.valnoria.others.model.repository.data.PointWeatherForecastPackageModel
import jwa.or.jp.valnoria.others.model.repository.data.TwoWeekWeatherForecastModel
import kotlinx.coroutines.flow.FlowCollector

class DailyForecastCollector<T>(
    private val collector: FlowCollector<List<TwoWeekWeatherForecastModel.DailyModel?>?>,
) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        // The cast expects each non-null value to be a PointWeatherForecastPackageModel, and the
        // safe calls turn a null value into a null day list.
        var day = (value as PointWeatherForecastPackageModel?)?.twoWeek?.days
        if (day == null) {
            // Without a two-week forecast, emit eight empty placeholder days
            val day2 = ArrayList<TwoWeekWeatherForecastModel.DailyModel?>(8)
            for (i in 0..7) {
                day2.add(null)
            }
            day = day2
        }
        collector.emit(day)
    }
}
