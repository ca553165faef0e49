/*
 * Returns the key-value data for a point by handing the point straight to its API object and
 * passing the result back unchanged. The API defaults to one built from the Application but can be
 * injected through the constructor.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import android.app.Application

import jwa.or.jp.valnoria.others.model.api.each.ForecastGamKeyValueDataApi
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.data.apidata.ForecastGamKeyValueData

class ForecastGamKeyValueDataRepositoryImpl(
    app: Application,
    private val forecastGamKeyValueDataApi: ForecastGamKeyValueDataApi = ForecastGamKeyValueDataApi(app)
) : ForecastGamKeyValueDataRepository {

    /**
     * No exception is caught here, so any request failure propagates to the caller.
     */
    override suspend fun getForecastGamKeyValueData(data: PointData): ForecastGamKeyValueData {
        return forecastGamKeyValueDataApi.request(data)
    }
}
