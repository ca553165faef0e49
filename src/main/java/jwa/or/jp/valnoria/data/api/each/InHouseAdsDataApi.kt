/*
 * Fetches InHouseAdsData from SAKURA_STATIC_BASE_URL without input. It writes a Timber debug line
 * before each service call and returns that call's result directly.
 */
package jwa.or.jp.valnoria.data.api.each

import android.app.Application

import jwa.or.jp.valnoria.data.api.ApiServiceFactory
import jwa.or.jp.valnoria.data.api.TenkijpApi
import jwa.or.jp.valnoria.data.apidata.InHouseAdsData

import timber.log.Timber

class InHouseAdsDataApi(app :Application): TenkijpApi<Unit,InHouseAdsData>(app) {
    override suspend fun request(p: Unit): InHouseAdsData {
        Timber.d("request InHouseAdsData")
        val api = ApiServiceFactory.create(SAKURA_STATIC_BASE_URL)
        return api.requestInHouseAdsData()
    }
}
