/*
 * Downloads ChartData from SAKURA_STATIC_BASE_URL with no input. Each call is logged through
 * Timber before the service request is made.
 */
package jwa.or.jp.valnoria.data.api.each

import android.app.Application

import jwa.or.jp.valnoria.data.api.ApiServiceFactory
import jwa.or.jp.valnoria.data.api.TenkijpApi
import jwa.or.jp.valnoria.data.apidata.ChartData

import timber.log.Timber

class ChartDataApi(app :Application):TenkijpApi<Unit,ChartData>(app) {

    override suspend fun request(p: Unit): ChartData {
        Timber.d("request ")
        val api = ApiServiceFactory.create(SAKURA_STATIC_BASE_URL)
        return api.requestChartData()
    }

}
