/*
 * Wraps a downstream collector so that each record's information list reaches it sorted by
 * orderNumber; IndexesSortingFlow puts this wrapper between the upstream and the downstream
 * collector.
 */
package jwa.or.jp.valnoria.data.repository.forecastpoint

import jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.ForecastPointAndUsefulInformation

import kotlinx.coroutines.flow.FlowCollector

class IndexesSortingCollector(private val collector: FlowCollector<ForecastPointAndUsefulInformation?>) :
    FlowCollector<ForecastPointAndUsefulInformation?> {
    override suspend fun emit(value: ForecastPointAndUsefulInformation?) {
        // Null passes through as null; otherwise a new record is built with the same forecast
        // point and a sorted copy of the list, for example orderNumbers 3, 1, 2 become 1, 2, 3.
        collector.emit(value?.run {
            ForecastPointAndUsefulInformation(
                forecastPointEntity,
                usefulInformationEntityList.sortedWith(IndexesSortingComparator())
            )
        })
    }
}
