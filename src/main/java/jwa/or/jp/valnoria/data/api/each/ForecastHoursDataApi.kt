/*
 * Logs the given Int, then sends it as its decimal string to the service's hours call at
 * SAKURA_STATIC_BASE_URL. It returns the TwoWeekForecastResponseBody that call yields.
 */
package jwa.or.jp.valnoria.data.api.each

import android.app.Application

import jwa.or.jp.valnoria.data.api.ApiServiceFactory
import jwa.or.jp.valnoria.data.api.TenkijpApi
import jwa.or.jp.valnoria.data.apidata.TwoWeekForecastResponseBody

import timber.log.Timber

class ForecastHoursDataApi(app :Application): TenkijpApi<Int,TwoWeekForecastResponseBody>(app) {
    override suspend fun request(p: Int): TwoWeekForecastResponseBody {
        Timber.d("request ForecastData4Hours $p")

        val api = ApiServiceFactory.create(SAKURA_STATIC_BASE_URL)
        return api.requestForecastHoursData(p.toString())
    }
}
