/*
 * Reads and posts forecast point data. Reads go through the injected or default API object, while
 * posts build a new posting API from the Application on every call.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import android.app.Application

import jwa.or.jp.valnoria.others.model.api.each.ForecastPointDataApi
import jwa.or.jp.valnoria.others.model.api.each.post.ForecastPointsPostingApi
import jwa.or.jp.valnoria.others.model.data.apidata.ForecastPointApiData
import jwa.or.jp.valnoria.others.model.data.apidata.ForecastPointsResult

class ForecastPointDataRepositoryImpl(
    val app: Application,
    private val forecastPointDataApi: ForecastPointDataApi = ForecastPointDataApi(app)
) : ForecastPointDataRepository {

    override suspend fun getData(id: String): ForecastPointApiData {
        return forecastPointDataApi.request(id)
    }

    /**
     * The posting API cannot be replaced through the constructor, so injecting a different read
     * API leaves this call unaffected.
     */
    override suspend fun postData(id: String, data: ForecastPointApiData): ForecastPointsResult {
        return ForecastPointsPostingApi(app).request(id, data)
    }
}
