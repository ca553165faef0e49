/*
 * Suspend contract that returns ForecastData4Hours for a PointData, paired with a
 * StoreToDbAfterFetchFromApiBaseRepository.GotDataFrom value as the first element.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.ForecastData4Hours

interface ForecastHoursDataRepository {
    suspend fun getForecastData4HoursData(point: PointData): Pair<StoreToDbAfterFetchFromApiBaseRepository.GotDataFrom, ForecastData4Hours>
}
