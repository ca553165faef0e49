/*
 * Forwards each emitted forecast point downstream with its useful-information list sorted by
 * orderNumber; a null value passes through as null.
 */
package jwa.or.jp.valnoria.others.model.repository.forecastpoint

import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.ForecastPointAndUsefulInformation
import kotlinx.coroutines.flow.FlowCollector

class ForecastPointAndIndexesByManagedIdMap1Collector(
    private val downstream: FlowCollector<ForecastPointAndUsefulInformation?>
) : FlowCollector<ForecastPointAndUsefulInformation?> {
    override suspend fun emit(value: ForecastPointAndUsefulInformation?) =
        downstream.emit(
            value?.let {
                // Keeps the same forecastPointEntity but a new list: sortedBy is stable, so
                // orderNumbers 3, 1, 3 become 1, 3, 3 with the 3s in upstream order.
                ForecastPointAndUsefulInformation(
                    forecastPointEntity = it.forecastPointEntity,
                    usefulInformationEntityList = it.usefulInformationEntityList
                        .sortedBy { information -> information.orderNumber }
                )
            }
        )
}
