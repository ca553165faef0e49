/*
 * Fetches ForecastPointSearchApiData, the city and facility data, from the static base URL with
 * one call that takes no input. For that reason params is Unit and is ignored.
 */
package jwa.or.jp.valnoria.others.model.api.each

import javax.inject.Inject as AmedasObservatoryPointRepositoryImpl
import android.app.Application
import jwa.or.jp.valnoria.others.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.others.model.api.TenkijpApi
import jwa.or.jp.valnoria.others.model.data.apidata.ForecastPointSearchApiData

/**
 * The constructor is marked for injection by the aliased javax.inject.Inject.
 */
class ForecastPointSearchDataApi @AmedasObservatoryPointRepositoryImpl constructor(app: Application) : TenkijpApi<Unit, ForecastPointSearchApiData>(app) {
    override suspend fun request(params: Unit): ForecastPointSearchApiData {
        return ApiServiceFactory.create(SAKURA_STATIC_BASE_URL).requestCityAndFacilityApiData()
    }
}
