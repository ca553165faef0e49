/*
 * Fetches forecast point search data through an API object whose request takes no real parameter,
 * so Unit is passed. The API is injectable and otherwise built from the Application.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import android.app.Application

import jwa.or.jp.valnoria.others.model.api.each.ForecastPointSearchDataApi
import jwa.or.jp.valnoria.others.model.data.apidata.ForecastPointSearchApiData

class ForecastPointSearchDataRepositoryImpl(
    app: Application,
    private val forecastPointSearchDataApi: ForecastPointSearchDataApi = ForecastPointSearchDataApi(app)
) : ForecastPointSearchDataRepository {

    override suspend fun getData(): ForecastPointSearchApiData {
        return forecastPointSearchDataApi.request(Unit)
    }
}
