/*
 * Cold flow that collects upstream anew on every collect call and routes each value through the
 * ByManagedIdMap1 sorting collector.
 */
package jwa.or.jp.valnoria.others.model.repository.forecastpoint

import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.ForecastPointAndUsefulInformation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ForecastPointAndIndexesByManagedIdMap1Flow(
    private val upstream: Flow<ForecastPointAndUsefulInformation?>
) : Flow<ForecastPointAndUsefulInformation?> {
    override suspend fun collect(collector: FlowCollector<ForecastPointAndUsefulInformation?>) {
        // Wrapping inside collect gives each collection its own collector chain.
        upstream.collect(ForecastPointAndIndexesByManagedIdMap1Collector(collector))
    }
}
