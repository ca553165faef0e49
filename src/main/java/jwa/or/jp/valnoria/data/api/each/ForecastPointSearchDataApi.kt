/*
 * Loads ForecastPointSearchApiData from SAKURA_STATIC_BASE_URL through the service's
 * city-and-facility call. No input is needed, so the parameter is Unit.
 */
package jwa.or.jp.valnoria.data.api.each

import android.app.Application

import jwa.or.jp.valnoria.data.api.ApiServiceFactory
import jwa.or.jp.valnoria.data.api.TenkijpApi
import jwa.or.jp.valnoria.data.apidata.ForecastPointSearchApiData

class ForecastPointSearchDataApi(app :Application): TenkijpApi<Unit,ForecastPointSearchApiData>(app) {
    override suspend fun request(p: Unit): ForecastPointSearchApiData {

        val api = ApiServiceFactory.create(SAKURA_STATIC_BASE_URL)
        return api.requestCityAndFacilityApiData()
    }
}
