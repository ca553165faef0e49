/*
 * Fetches observed data for one AMeDAS point from the static base URL, logging the requested point
 * first.
 */
package jwa.or.jp.valnoria.others.model.api.each

import app.weather.model.AmedasPointModel
import android.app.Application
import jwa.or.jp.valnoria.others.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.others.model.api.TenkijpApi
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpLivedData
import javax.inject.Inject
import timber.log.Timber

/**
 * アメダス地点のデータを取得する
 */
class TenkijpLivedDataApi @Inject
constructor(
    app: Application
) : TenkijpApi<AmedasPointModel, TenkijpLivedData>(app) {

    // Only the point's code reaches the service; the rest of the model appears only in the debug
    // log, so two points with the same code get the same data.
    override suspend fun request(amedasPoint: AmedasPointModel): TenkijpLivedData {
        Timber.d("requestTenkijpLivedData() amedasPoint = $amedasPoint")
        return ApiServiceFactory.create(SAKURA_STATIC_BASE_URL)
            .requestTenkijpLivedData(amedasPoint.code)
    }

}
