/*
 * Supplies days reading data for a given point, paired with a GotDataFrom value that tells its
 * source.
 */
package jwa.or.jp.valnoria.model.repository.data

import jwa.or.jp.valnoria.model.data.PointData
import jwa.or.jp.valnoria.model.data.ReadingData

interface DaysReadingDataRepository {
    suspend fun getDaysReadingData(pointData: PointData): Pair<StoreToDbAfterFetchFromApiBaseRepository.GotDataFrom, ReadingData>
}
