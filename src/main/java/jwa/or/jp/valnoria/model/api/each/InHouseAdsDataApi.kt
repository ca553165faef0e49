/*
 * Fetches the in-house ad data from the static base URL.
 */
package jwa.or.jp.valnoria.model.api.each

import android.app.Application

import jwa.or.jp.valnoria.ads.house.InHouseAdsData
import jwa.or.jp.valnoria.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.model.api.TenkijpApi

import timber.log.Timber

class InHouseAdsDataApi(app: Application): TenkijpApi<Any, InHouseAdsData>(app) {
    /**
     * The data argument is ignored, so any value, Unit included, may be passed.
     */
    override suspend fun request(data: Any): InHouseAdsData {
        Timber.d("request InHouseAdsData")
        return ApiServiceFactory
            .create(SAKURA_STATIC_BASE_URL)
            .requestInHouseAdsData()
    }
}
