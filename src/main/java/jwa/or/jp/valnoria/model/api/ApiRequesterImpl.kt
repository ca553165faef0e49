/*
 * Singleton implementation of the suspend fetch: each call asks ApiServiceFactory for a service at
 * SAKURA_STATIC_BASE_URL, awaits the city and facility data and returns it. Any failure ends as
 * null rather than an exception.
 */
package jwa.or.jp.valnoria.model.api

import jwa.or.jp.valnoria.model.data.ForecastPointSearchApiData

import timber.log.Timber

object ApiRequesterImpl : ApiRequester() {
    override suspend fun requestCityAndFacilityData(): ForecastPointSearchApiData? {
        Timber.d("requestCityAndFacility() ")
        return try {
            val apiService = ApiServiceFactory.create(SAKURA_STATIC_BASE_URL)
            val apiData = apiService.requestCityAndFacilityApiData()
            apiData
        } catch (e: Throwable) {
            Timber.e(e, "requestCityAndFacilityData() ")
            null
        }
    }
}
