/*
 * Fetches in-house ad data from the static base URL and logs each request.
 */
package jwa.or.jp.valnoria.others.model.api.each

import android.app.Application
import jwa.or.jp.valnoria.others.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.others.model.api.TenkijpApi
import jwa.or.jp.valnoria.others.model.data.apidata.InHouseAdsData
import timber.log.Timber

class InHouseAdsDataApi(app: Application) : TenkijpApi<Unit, InHouseAdsData>(app) {
    override suspend fun request(params: Unit): InHouseAdsData {
        // The log is written before the network call, so the line appears even when the request
        // then fails.
        Timber.d("request InHouseAdsData")
        return ApiServiceFactory.create(SAKURA_STATIC_BASE_URL)
            .requestInHouseAdsData()
    }
}
