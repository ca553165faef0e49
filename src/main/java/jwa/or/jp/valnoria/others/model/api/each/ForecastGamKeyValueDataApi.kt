/*
 * Fetches key-value forecast data for a PointData from the static base URL. The point's jisCode is
 * the only field used as the request key.
 */
package jwa.or.jp.valnoria.others.model.api.each

import android.app.Application
import jwa.or.jp.valnoria.others.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.others.model.api.TenkijpApi
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.data.apidata.ForecastGamKeyValueData
import timber.log.Timber

class ForecastGamKeyValueDataApi(app: Application) : TenkijpApi<PointData, ForecastGamKeyValueData>(app) {
    override suspend fun request(params: PointData): ForecastGamKeyValueData {
        // jisName is used only in the log and never in the request.
        Timber.d("request ForecastGamKeyValueData ${params.jisName}")
        // jisCode is converted to text before it is sent.
        return ApiServiceFactory.create(SAKURA_STATIC_BASE_URL).requestForecastGamKeyValueData(params.jisCode.toString())
    }
}
