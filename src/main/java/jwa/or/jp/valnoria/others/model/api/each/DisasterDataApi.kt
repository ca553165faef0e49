/*
 * Requests DisasterData from SAKURA_STATIC_BASE_URL and logs each call before fetching; the Unit
 * input is not used.
 */
package jwa.or.jp.valnoria.others.model.api.each

import android.app.Application
import javax.inject.Inject
import jwa.or.jp.valnoria.others.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.others.model.api.TenkijpApi
import jwa.or.jp.valnoria.others.model.data.apidata.DisasterData
import timber.log.Timber

class DisasterDataApi @Inject constructor(
    app: Application,
) : TenkijpApi<Unit, DisasterData>(app) {
    override suspend fun request(unit: Unit): DisasterData {
        Timber.d("request DisasterData")
        // create runs on every request, but the Retrofit for this URL is built once and then
        // reused from the factory's cache.
        return ApiServiceFactory.create(SAKURA_STATIC_BASE_URL).requestDisasterData()
    }
}
