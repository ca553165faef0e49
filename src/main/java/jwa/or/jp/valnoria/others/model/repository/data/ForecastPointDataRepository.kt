/*
 * Suspend contract keyed by a String id. getData returns a ForecastPointApiData, and postData
 * takes one for that id and returns a ForecastPointsResult.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import jwa.or.jp.valnoria.others.model.data.apidata.ForecastPointApiData
import jwa.or.jp.valnoria.others.model.data.apidata.ForecastPointsResult

interface ForecastPointDataRepository {
    suspend fun getData(id: String): ForecastPointApiData

    suspend fun postData(id: String, forecastPointApiData: ForecastPointApiData): ForecastPointsResult
}
