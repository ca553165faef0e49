/*
 * Boolean flow over nullable BrineVanData: each collect wraps the downstream collector, giving one
 * Boolean per source value.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import jwa.or.jp.valnoria.others.model.data.BrineVanData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DaysForecastBooleanFlow(
    private val source: Flow<BrineVanData?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(DaysForecastBooleanCollector(collector))
    }
}
