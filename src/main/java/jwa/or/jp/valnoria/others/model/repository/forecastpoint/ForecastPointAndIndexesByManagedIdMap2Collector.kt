/*
 * Passes each forecast point downstream after reordering its useful-information list by ascending
 * orderNumber; null values are forwarded unchanged as null.
 */
package jwa.or.jp.valnoria.others.model.repository.forecastpoint

import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.ForecastPointAndUsefulInformation
import kotlinx.coroutines.flow.FlowCollector

class ForecastPointAndIndexesByManagedIdMap2Collector(
    private val downstream: FlowCollector<ForecastPointAndUsefulInformation?>
) : FlowCollector<ForecastPointAndUsefulInformation?> {
    override suspend fun emit(value: ForecastPointAndUsefulInformation?) =
        downstream.emit(
            value?.let {
                // Reuses the incoming forecastPointEntity and swaps in a stably sorted list copy,
                // so orderNumbers 2, 2, 1 come out as 1, 2, 2 with ties kept in order.
                ForecastPointAndUsefulInformation(
                    forecastPointEntity = it.forecastPointEntity,
                    usefulInformationEntityList = it.usefulInformationEntityList
                        .sortedBy { information -> information.orderNumber }
                )
            }
        )
}
