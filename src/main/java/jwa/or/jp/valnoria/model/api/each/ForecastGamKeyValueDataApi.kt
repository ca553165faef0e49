/*
 * Fetches ForecastGamKeyValueData for one point by sending the point's jisCode, as text, to a
 * service built from the static base URL.
 */
package jwa.or.jp.valnoria.model.api.each

import android.app.Application

import jwa.or.jp.valnoria.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.model.api.TenkijpApi
import jwa.or.jp.valnoria.model.data.ForecastGamKeyValueData
import jwa.or.jp.valnoria.model.data.PointData

import timber.log.Timber

class ForecastGamKeyValueDataApi(app: Application): TenkijpApi<PointData, ForecastGamKeyValueData>(app)  {
    override suspend fun request(data: PointData): ForecastGamKeyValueData {
        Timber.d("request ForecastGamKeyValueData ${data.jisName}")

        return ApiServiceFactory
            .create(SAKURA_STATIC_BASE_URL)
            .requestForecastGamKeyValueData(data.jisCode.toString())
    }
}
