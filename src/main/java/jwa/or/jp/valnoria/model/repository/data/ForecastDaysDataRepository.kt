/*
 * Contract for getting four-day forecast data for a point, along with where the data came from.
 */
package jwa.or.jp.valnoria.model.repository.data

import jwa.or.jp.valnoria.model.data.ForecastData4Days
import jwa.or.jp.valnoria.model.data.PointData

interface ForecastDaysDataRepository {
    suspend fun getForecastData4DaysData(pointData: PointData): Pair<StoreToDbAfterFetchFromApiBaseRepository.GotDataFrom, ForecastData4Days>
}
