/*
 * Cold flow whose collect subscribes to upstream each time and pipes every value through the
 * ByManagedIdMap2 sorting collector.
 */
package jwa.or.jp.valnoria.others.model.repository.forecastpoint

import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.ForecastPointAndUsefulInformation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ForecastPointAndIndexesByManagedIdMap2Flow(
    private val upstream: Flow<ForecastPointAndUsefulInformation?>
) : Flow<ForecastPointAndUsefulInformation?> {
    override suspend fun collect(collector: FlowCollector<ForecastPointAndUsefulInformation?>) {
        // A new wrapper per collect call keeps separate collections independent.
        upstream.collect(ForecastPointAndIndexesByManagedIdMap2Collector(collector))
    }
}
