/*
 * Fetches a days forecast response from the static base URL for an integer code and logs the code
 * first. The constructor carries javax.inject.Inject under an alias so it can be injected.
 */
package jwa.or.jp.valnoria.others.model.api.each

import javax.inject.Inject as AmedasObservatoryPointRepositoryImpl
import android.app.Application
import jwa.or.jp.valnoria.others.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.others.model.api.TenkijpApi
import jwa.or.jp.valnoria.others.model.data.apidata.ForecastResponseBody
import timber.log.Timber

class ForecastDaysDataApi @AmedasObservatoryPointRepositoryImpl constructor(app: Application) : TenkijpApi<Int, ForecastResponseBody>(app) {
    override suspend fun request(params: Int): ForecastResponseBody {
        Timber.d("request ForecastData4Days $params")
        // The Int is sent as its decimal text, so 13101 becomes "13101".
        return ApiServiceFactory.create(SAKURA_STATIC_BASE_URL).requestForecastDays(params.toString())
    }
}
