/*
 * Re-emits each upstream forecast point record with its information list sorted by orderNumber, by
 * collecting the upstream through IndexesSortingCollector.
 */
package jwa.or.jp.valnoria.data.repository.forecastpoint

import jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.ForecastPointAndUsefulInformation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IndexesSortingFlow(private val thisUnsafeTransform: Flow<ForecastPointAndUsefulInformation?>) :
    Flow<ForecastPointAndUsefulInformation?> {
    override suspend fun collect(collector: FlowCollector<ForecastPointAndUsefulInformation?>) {
        // Nothing is buffered: each upstream value is sorted and passed on within the upstream's
        // own emit call, so a slow downstream also slows the upstream.
        thisUnsafeTransform.collect(IndexesSortingCollector(collector))
    }
}
