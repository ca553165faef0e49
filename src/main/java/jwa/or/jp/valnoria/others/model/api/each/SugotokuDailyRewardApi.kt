/*
 * Requests the daily reward from its own Sugotoku base URL and passes the string parameter
 * unchanged.
 */
package jwa.or.jp.valnoria.others.model.api.each

import android.app.Application
import jwa.or.jp.valnoria.others.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.others.model.api.TenkijpApi
import jwa.or.jp.valnoria.others.model.data.apidata.noncacheable.SugotokuRewardData

class SugotokuDailyRewardApi(app: Application) : TenkijpApi<String, SugotokuRewardData>(app) {
    override suspend fun request(params: String): SugotokuRewardData {
        // No "Bearer " prefix is added, so the service receives params exactly as the caller
        // supplies it.
        return ApiServiceFactory.create(TENKIJP_SUGOTOKU_BASE_URL).requestSugotokuDailyReward(params)
    }
}
