/*
 * Fetches an hourly forecast from the static base URL for an integer code, parsed as
 * TwoWeekForecastResponseBody.
 */
package jwa.or.jp.valnoria.others.model.api.each

import android.app.Application
import jwa.or.jp.valnoria.others.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.others.model.api.TenkijpApi
import jwa.or.jp.valnoria.others.model.data.apidata.TwoWeekForecastResponseBody
import timber.log.Timber

class ForecastHoursDataApi(app: Application) : TenkijpApi<Int, TwoWeekForecastResponseBody>(app) {
    override suspend fun request(params: Int): TwoWeekForecastResponseBody {
        Timber.d("request ForecastData4Hours $params")
        // The code is sent as its decimal text, so 130010 becomes "130010".
        return ApiServiceFactory.create(SAKURA_STATIC_BASE_URL).requestForecastHoursData(params.toString())
    }
}
