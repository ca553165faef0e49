/*
 * Cold flow that, on each collect, collects upstream through the Map1 sorting collector wrapped
 * around the caller's collector.
 */
package jwa.or.jp.valnoria.others.model.repository.forecastpoint

import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.ForecastPointAndUsefulInformation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ForecastPointAndIndexesMap1Flow(
    private val upstream: Flow<ForecastPointAndUsefulInformation?>
) : Flow<ForecastPointAndUsefulInformation?> {
    override suspend fun collect(collector: FlowCollector<ForecastPointAndUsefulInformation?>) {
        // Each collect call builds its own wrapper, so collections share no collector.
        upstream.collect(ForecastPointAndIndexesMap1Collector(collector))
    }
}
