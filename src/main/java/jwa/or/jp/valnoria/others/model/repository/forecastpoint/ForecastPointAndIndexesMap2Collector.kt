/*
 * Emits downstream each forecast point with its useful-information entries ordered by ascending
 * orderNumber, while null upstream values reach downstream as null.
 */
package jwa.or.jp.valnoria.others.model.repository.forecastpoint

import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.ForecastPointAndUsefulInformation
import kotlinx.coroutines.flow.FlowCollector

class ForecastPointAndIndexesMap2Collector(
    private val downstream: FlowCollector<ForecastPointAndUsefulInformation?>
) : FlowCollector<ForecastPointAndUsefulInformation?> {
    override suspend fun emit(value: ForecastPointAndUsefulInformation?) =
        downstream.emit(
            value?.let {
                // Same forecastPointEntity with a freshly sorted list; since sortedBy is stable,
                // orderNumbers 1, 0, 1 give 0, 1, 1 with the two 1s unswapped.
                ForecastPointAndUsefulInformation(
                    forecastPointEntity = it.forecastPointEntity,
                    usefulInformationEntityList = it.usefulInformationEntityList
                        .sortedBy { information -> information.orderNumber }
                )
            }
        )
}
