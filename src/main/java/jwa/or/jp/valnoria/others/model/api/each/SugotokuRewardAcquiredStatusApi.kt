/*
 * Fetches the acquired status of a Sugotoku reward for one content selection and one month,
 * passing both fields of the params object unchanged to a service built from the Sugotoku base
 * URL.
 */
package jwa.or.jp.valnoria.others.model.api.each

import android.app.Application
import jwa.or.jp.valnoria.others.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.others.model.api.TenkijpApi
import jwa.or.jp.valnoria.others.model.data.apidata.SugotokuRewardAcquiredStatus
import jwa.or.jp.valnoria.others.model.data.apidata.SugotokuRewardAcquiredStatusApiParams

/**
 * スゴ得報酬の獲得状態を取得する
 */
class SugotokuRewardAcquiredStatusApi(
    app: Application
) : TenkijpApi<SugotokuRewardAcquiredStatusApiParams, SugotokuRewardAcquiredStatus>(app) {

    /**
     * The result is nullable, so callers must handle a missing status; the service is created
     * again on every request rather than kept in a field.
     */
    override suspend fun request(params: SugotokuRewardAcquiredStatusApiParams): SugotokuRewardAcquiredStatus? {
        return ApiServiceFactory.create(TENKIJP_SUGOTOKU_BASE_URL)
            .requestSugotokuRewardAcquiredStatus(params.contentSelectionId, params.yearMonth)
    }
}
