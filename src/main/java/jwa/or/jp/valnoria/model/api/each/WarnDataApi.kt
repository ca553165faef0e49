/*
 * Fetches warning data for one point by sending its jisCode, as text, to a service built from the
 * static base URL.
 */
package jwa.or.jp.valnoria.model.api.each

import android.app.Application

import jwa.or.jp.valnoria.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.model.api.TenkijpApi
import jwa.or.jp.valnoria.model.data.PointData
import jwa.or.jp.valnoria.model.data.WarnData

import timber.log.Timber

class WarnDataApi(app: Application): TenkijpApi<PointData, WarnData>(app) {
    override suspend fun request(data: PointData): WarnData {
        // Only jisName is logged, and it plays no part in the request.
        Timber.d("request WarnData ${data.jisName}")

        return ApiServiceFactory
            .create(SAKURA_STATIC_BASE_URL)
            .requestWarnData(data.jisCode.toString())
    }
}
