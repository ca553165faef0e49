/*
 * Fetches the details of one Sugotoku reward, passing the reward id unchanged to a service built
 * from the Sugotoku base URL.
 */
package jwa.or.jp.valnoria.others.model.api.each

import android.app.Application
import jwa.or.jp.valnoria.others.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.others.model.api.TenkijpApi
import jwa.or.jp.valnoria.others.model.data.apidata.SugotokuRewardStatus

/**
 * スゴ得の詳細を取得する
 */
class SugotokuRewardApi(
    app: Application
) : TenkijpApi<String, SugotokuRewardStatus>(app) {

    /**
     * The return type allows null, so callers must handle an absent status.
     */
    override suspend fun request(rewardId: String): SugotokuRewardStatus? {
        return ApiServiceFactory.create(TENKIJP_SUGOTOKU_BASE_URL)
            .requestSugotokuReward(rewardId)
    }
}
