/*
 * Wraps the information list of a possibly absent forecast point record in a cold flow that emits
 * that one list to each collector.
 */
package jwa.or.jp.valnoria.data.repository.forecastpoint

import jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.ForecastPointAndUsefulInformation
import jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.UsefulInformationEntityV2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

suspend fun indexesListAsFlow(item: ForecastPointAndUsefulInformation?): Flow<List<UsefulInformationEntityV2>> {
    // A null record gives an empty list instead of a null emission, and the list is read when this
    // function is called, not on collection.
    val list = item?.usefulInformationEntityList ?: emptyList()
    return flow {
        emit(list)
    }
}
