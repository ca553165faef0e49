/*
 * Requests ChartData from SAKURA_STATIC_BASE_URL; the request takes no input.
 */
package jwa.or.jp.valnoria.others.model.api.each

import android.app.Application
import jwa.or.jp.valnoria.others.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.others.model.api.TenkijpApi
import jwa.or.jp.valnoria.others.model.data.apidata.ChartData
import timber.log.Timber

class ChartDataApi(
    app: Application,
) : TenkijpApi<Unit, ChartData>(app) {
    override suspend fun request(unit: Unit): ChartData {
        Timber.d("request ")
        // Shares the cached Retrofit for this URL with the other static-URL requests, so the
        // settings of the first caller for that URL apply.
        return ApiServiceFactory.create(SAKURA_STATIC_BASE_URL).requestChartData()
    }
}
