/*
 * Fetches chart data from the static base URL. The request needs no input, so callers pass Unit
 * and get a ChartData back.
 */
package jwa.or.jp.valnoria.model.api.each

import android.app.Application

import jwa.or.jp.valnoria.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.model.api.TenkijpApi
import jwa.or.jp.valnoria.model.data.ChartData

import timber.log.Timber

class ChartDataApi(app: Application): TenkijpApi<Unit, ChartData>(app) {

    override suspend fun request(data: Unit): ChartData {
        Timber.d("request ")

        return ApiServiceFactory.create(SAKURA_STATIC_BASE_URL).requestChartData()
    }
}
