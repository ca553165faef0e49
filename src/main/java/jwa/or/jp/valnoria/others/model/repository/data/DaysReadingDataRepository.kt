/*
 * Suspend contract that maps a PointData to its DaysReadingDataV2, returned directly rather than
 * wrapped.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.data.apidata.DaysReadingDataV2

interface DaysReadingDataRepository {
    suspend fun getDaysReadingData(pointData: PointData): DaysReadingDataV2
}
