/*
 * Sorts the useful-information list of every emitted forecast point by orderNumber before handing
 * it downstream, and lets a null value through as null.
 */
package jwa.or.jp.valnoria.others.model.repository.forecastpoint

import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.ForecastPointAndUsefulInformation
import kotlinx.coroutines.flow.FlowCollector

class ForecastPointAndIndexesMap1Collector(
    private val downstream: FlowCollector<ForecastPointAndUsefulInformation?>
) : FlowCollector<ForecastPointAndUsefulInformation?> {
    override suspend fun emit(value: ForecastPointAndUsefulInformation?) =
        downstream.emit(
            value?.let {
                // The forecastPointEntity is kept as is; sortedBy returns a new list and is
                // stable, so orderNumbers 5, 4, 5 become 4, 5, 5 without swapping equal ones.
                ForecastPointAndUsefulInformation(
                    forecastPointEntity = it.forecastPointEntity,
                    usefulInformationEntityList = it.usefulInformationEntityList
                        .sortedBy { information -> information.orderNumber }
                )
            }
        )
}
