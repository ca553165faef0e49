/*
 * Adapts an upstream flow of optional forecast point records by collecting it through an
 * IndexesMapCollector1 that wraps the downstream collector.
 */
package jwa.or.jp.valnoria.data.repository.forecastpoint

import jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.ForecastPointAndUsefulInformation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IndexesMapFlow1(private val thisUnsafeTransform: Flow<ForecastPointAndUsefulInformation?>) :
    Flow<ForecastPointAndUsefulInformation?> {
    override suspend fun collect(
        collector: FlowCollector<ForecastPointAndUsefulInformation?>
    ) {
        // Nothing runs until this flow is collected, and each collection collects the upstream
        // again, so it completes or throws along with the upstream.
        thisUnsafeTransform.collect(IndexesMapCollector1(collector))
    }
}
