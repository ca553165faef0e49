/*
 * Fetches warnings, advisories and weather information for one place. Both request overloads call
 * requestWarnData on the SAKURA_STATIC_BASE_URL service with a JIS code in text form. The
 * PointData overload overrides TenkijpApi, and the String overload serves callers that already
 * hold the code as text.
 */
package jwa.or.jp.valnoria.data.api.each

import android.app.Application
import jwa.or.jp.valnoria.data.api.ApiServiceFactory
import jwa.or.jp.valnoria.data.api.TenkijpApi
import jwa.or.jp.valnoria.data.apidata.WarnData
import jwa.or.jp.valnoria.domain.model.location.PointData
import timber.log.Timber

    /**
     * 警報・注意報・気象情報のAPI通信
     */
    class WarnDataApi(application: Application) :
        TenkijpApi<PointData, WarnData>(application) {
        /**
         * Only jisName is logged and only jisCode is sent, converted with toString(), so the
         * server sees that exact text.
         */
        override suspend fun request(pointData: PointData): WarnData {
            Timber.d("request WarnData ${pointData.jisName}")
            return ApiServiceFactory.create(SAKURA_STATIC_BASE_URL)
                .requestWarnData(pointData.jisCode.toString())
        }

        /**
         * This overload is not an override, so it is reachable only through a WarnDataApi
         * reference, not through the TenkijpApi base type.
         */
        suspend fun request(jisCodeStr: String): WarnData {
            Timber.d("request WarnData $jisCodeStr")
            return ApiServiceFactory.create(SAKURA_STATIC_BASE_URL)
                .requestWarnData(jisCodeStr)
        }
    }
