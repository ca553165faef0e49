/*
 * Fetches LiveNearData from the static base URL for a code given either as an Int or as text. Both
 * overloads reach the same requestLiveNearData call.
 */
package jwa.or.jp.valnoria.others.model.api.each

import javax.inject.Inject as AmedasObservatoryPointRepositoryImpl
import android.app.Application
import jwa.or.jp.valnoria.others.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.others.model.api.TenkijpApi
import jwa.or.jp.valnoria.others.model.data.apidata.LiveNearData

class LiveNearDataApi @AmedasObservatoryPointRepositoryImpl constructor(app: Application) : TenkijpApi<Int, LiveNearData>(app) {
    /**
     * Int codes are sent as decimal text, so 44132 becomes "44132". Any leading zeros would be
     * lost on this path.
     */
    override suspend fun request(params: Int): LiveNearData {
        return ApiServiceFactory.create(SAKURA_STATIC_BASE_URL).requestLiveNearData(params.toString())
    }

    /**
     * Sends the string unchanged, which keeps any leading zeros.
     */
    suspend fun request(amedasCode: String): LiveNearData {
        return ApiServiceFactory.create(SAKURA_STATIC_BASE_URL).requestLiveNearData(amedasCode)
    }
}
