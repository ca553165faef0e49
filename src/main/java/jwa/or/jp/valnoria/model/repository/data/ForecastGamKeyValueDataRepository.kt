/*
 * Contract for getting the ad key-value data for a point, along with where the data came from.
 */
package jwa.or.jp.valnoria.model.repository.data

import jwa.or.jp.valnoria.model.data.ForecastGamKeyValueData
import jwa.or.jp.valnoria.model.data.PointData

interface ForecastGamKeyValueDataRepository {
    suspend fun getForecastGamKeyValueData(pointData: PointData): Pair<StoreToDbAfterFetchFromApiBaseRepository.GotDataFrom, ForecastGamKeyValueData>
}
