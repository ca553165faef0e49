/*
 * Cold flow that, on each collect, collects upstream through the Map2 sorting collector wrapped
 * around the caller's collector.
 */
package jwa.or.jp.valnoria.others.model.repository.forecastpoint

import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.ForecastPointAndUsefulInformation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ForecastPointAndIndexesMap2Flow(
    private val upstream: Flow<ForecastPointAndUsefulInformation?>
) : Flow<ForecastPointAndUsefulInformation?> {
    override suspend fun collect(collector: FlowCollector<ForecastPointAndUsefulInformation?>) {
        // Building the wrapper here gives every collection its own collector chain.
        upstream.collect(ForecastPointAndIndexesMap2Collector(collector))
    }
}
