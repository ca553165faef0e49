/*
 * Makes the same requestForecastDays call as ForecastDaysDataApi, but it does not log and its
 * constructor is not marked for injection.
 */
package jwa.or.jp.valnoria.others.model.api.each

import android.app.Application
import jwa.or.jp.valnoria.others.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.others.model.api.TenkijpApi
import jwa.or.jp.valnoria.others.model.data.apidata.ForecastResponseBody

class ForecastDaysWidgetDataApi(app: Application) : TenkijpApi<Int, ForecastResponseBody>(app) {
    override suspend fun request(params: Int): ForecastResponseBody {
        // The code is turned into text, so 47 becomes "47".
        return ApiServiceFactory.create(SAKURA_STATIC_BASE_URL).requestForecastDays(params.toString())
    }
}
