/*
 * Requests a ForecastResponseBody from SAKURA_STATIC_BASE_URL for the Int it is given. The value
 * is logged and then sent as its decimal string form.
 */
package jwa.or.jp.valnoria.data.api.each

import android.app.Application

import jwa.or.jp.valnoria.data.api.ApiServiceFactory
import jwa.or.jp.valnoria.data.api.TenkijpApi
import jwa.or.jp.valnoria.data.apidata.ForecastResponseBody

import timber.log.Timber

class ForecastDaysDataApi(app :Application): TenkijpApi<Int,ForecastResponseBody>(app) {
    override suspend fun request(p: Int): ForecastResponseBody {
        Timber.d("request ForecastData4Days $p")

        val api = ApiServiceFactory.create(SAKURA_STATIC_BASE_URL)
        return api.requestForecastDays(p.toString())
    }
}
