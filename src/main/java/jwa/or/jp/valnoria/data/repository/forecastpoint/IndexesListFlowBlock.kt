/*
 * Turns an already loaded list into a cold flow that emits that same list object once to each
 * collector, with no sorting or filtering.
 */
package jwa.or.jp.valnoria.data.repository.forecastpoint

import jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.UsefulInformationEntityV2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun indexesListFlowBlock(list: List<UsefulInformationEntityV2>): Flow<List<UsefulInformationEntityV2>> {
    return flow {
        emit(list)
    }
}
