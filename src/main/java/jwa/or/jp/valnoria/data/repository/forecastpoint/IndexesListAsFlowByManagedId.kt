/*
 * Wraps a forecast point's useful-information list in a cold Flow that emits it once, or an empty
 * list when the point or its list is null.
 */
package jwa.or.jp.valnoria.data.repository.forecastpoint

import jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.ForecastPointAndUsefulInformation
import jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.UsefulInformationEntityV2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun indexesListAsFlowByManagedId(
    information: ForecastPointAndUsefulInformation?
): Flow<List<UsefulInformationEntityV2>> {
    // The list is read here, before the flow is built, so every collector receives this same
    // snapshot.
    val usefulInformationEntityList = information?.usefulInformationEntityList ?: listOf()
    return flow {
        emit(usefulInformationEntityList)
    }
}
