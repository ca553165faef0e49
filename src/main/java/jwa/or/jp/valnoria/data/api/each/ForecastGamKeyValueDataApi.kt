/*
 * Fetches ForecastGamKeyValueData from SAKURA_STATIC_BASE_URL, keyed by a jisCode. The PointData
 * form logs the point's jisName and converts its jisCode to text. The String overload takes the
 * jisCode as is, so both forms end in the same service call.
 */
package jwa.or.jp.valnoria.data.api.each

import android.app.Application

import jwa.or.jp.valnoria.data.api.ApiServiceFactory
import jwa.or.jp.valnoria.data.api.TenkijpApi
import jwa.or.jp.valnoria.data.apidata.ForecastGamKeyValueData
import jwa.or.jp.valnoria.domain.model.location.PointData

import timber.log.Timber

class ForecastGamKeyValueDataApi(app :Application) : TenkijpApi<PointData,ForecastGamKeyValueData>(app) {
    override suspend fun request(p: PointData): ForecastGamKeyValueData {
        Timber.d("request ForecastGamKeyValueData ${p.jisName}")
        val api = ApiServiceFactory.create(SAKURA_STATIC_BASE_URL)
        return api.requestForecastGamKeyValueData(p.jisCode.toString())
    }

    suspend fun request(jisCode :String): ForecastGamKeyValueData {
        Timber.d("request ForecastGamKeyValueData jisCode: $jisCode")
        val api = ApiServiceFactory.create(SAKURA_STATIC_BASE_URL)
        return api.requestForecastGamKeyValueData(jisCode)
    }

}
