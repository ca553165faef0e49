/*
 * Wraps the useful-information entities of one forecast point in a flow that emits a single list.
 */
package jwa.or.jp.valnoria.others.model.repository.forecastpoint

import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.ForecastPointAndUsefulInformation
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.UsefulInformationEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun indexesListAsFlow(information: ForecastPointAndUsefulInformation?) : Flow<List<UsefulInformationEntity>>
{
    // A null argument emits an empty list instead of null, and each collector re-runs this block.
    return flow { emit(information?.usefulInformationEntityList ?: listOf()) }
}
