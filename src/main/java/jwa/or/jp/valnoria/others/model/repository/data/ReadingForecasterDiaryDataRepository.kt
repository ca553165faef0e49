/*
 * Suspend contract that returns ReadingDataV2 for the given ForecasterDiaryApiParams, the same
 * result type ReadingSupplDataRepository uses.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import jwa.or.jp.valnoria.others.model.data.apidata.ForecasterDiaryApiParams
import jwa.or.jp.valnoria.others.model.data.apidata.ReadingDataV2

interface ReadingForecasterDiaryDataRepository {
    suspend fun getReadingForecasterDiaryData(forecasterDiaryApiParams: ForecasterDiaryApiParams): ReadingDataV2
}
