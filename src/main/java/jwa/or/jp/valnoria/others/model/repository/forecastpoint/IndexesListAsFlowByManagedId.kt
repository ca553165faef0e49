/*
 * Turns a forecast point's useful-information entities into a one-shot flow holding the whole list
 * as one emission.
 */
package jwa.or.jp.valnoria.others.model.repository.forecastpoint

import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.ForecastPointAndUsefulInformation
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.UsefulInformationEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun indexesListAsFlowByManagedId(information: ForecastPointAndUsefulInformation?) : Flow<List<UsefulInformationEntity>>
{
    // When information is null, collectors receive an empty list rather than null, and the flow
    // then completes.
    return flow { emit(information?.usefulInformationEntityList ?: listOf()) }
}
