/*
 * Requests the live summary for one Amedas point from SAKURA_STATIC_BASE_URL. Both entry points
 * reach the same service call: the inherited request takes an AmedasPoint, logs its name and turns
 * its code into text.
 */
package jwa.or.jp.valnoria.data.api.each

import android.app.Application

import jwa.or.jp.valnoria.data.api.ApiServiceFactory
import jwa.or.jp.valnoria.data.api.TenkijpApi
import jwa.or.jp.valnoria.data.apidata.AmedasLiveSummaryApiData
import unnamed.AmedasPoint

import timber.log.Timber

class AmedasLiveSummaryApi(app :Application): TenkijpApi<AmedasPoint, AmedasLiveSummaryApiData>(app){
    override suspend fun request(p: AmedasPoint): AmedasLiveSummaryApiData {
        Timber.d("requestAmedasLiveSummaryData() amedasName = ${p.name}")
        val api = ApiServiceFactory.create(SAKURA_STATIC_BASE_URL)
        return api.requestAmedasLiveSummaryData(p.code.toString())
    }

    /**
     * Accepts the point code already as a String, for callers that do not hold an AmedasPoint.
     */
    suspend fun request(amedasCode :String): AmedasLiveSummaryApiData {
        Timber.d("requestAmedasLiveSummaryData() amedasCode = $amedasCode")
        val api = ApiServiceFactory.create(SAKURA_STATIC_BASE_URL)
        return api.requestAmedasLiveSummaryData(amedasCode)
    }

}
