/*
 * Fetches four-day forecast data for one point from the static base URL, keyed by the point's
 * jisCode.
 */
package jwa.or.jp.valnoria.model.api.each

import android.app.Application

import jwa.or.jp.valnoria.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.model.api.TenkijpApi
import jwa.or.jp.valnoria.model.data.ForecastData4Days
import jwa.or.jp.valnoria.model.data.PointData

import timber.log.Timber

class ForecastDaysDataApi(app: Application): TenkijpApi<PointData, ForecastData4Days>(app) {
    override suspend fun request(data: PointData): ForecastData4Days {
        Timber.d("request ForecastData4Days ${data.jisName}")

        return ApiServiceFactory
            .create(SAKURA_STATIC_BASE_URL)
            .requestForecastDays(if (isDebugBuildType) "" else data.jisCode.toString())
    }
}
