/*
 * Fetches live radar data: the caller picks a TenkijpLivedRadarRequest variant, and request sends
 * only that variant's dataType string to requestLiveRadarData on the SAKURA_STATIC_BASE_URL
 * service.
 */
package jwa.or.jp.valnoria.data.api.each

import android.app.Application
import jwa.or.jp.valnoria.data.api.ApiServiceFactory
import jwa.or.jp.valnoria.data.api.TenkijpApi
import jwa.or.jp.valnoria.data.apidata.LiveRadarData
import timber.log.Timber

    /**
     * The input type is the sealed request type, so callers cannot pass a free-form data type
     * string.
     */
    class TenkijpLivedRadarDataApi(application: Application) :
        TenkijpApi<TenkijpLivedRadarRequest, LiveRadarData>(application) {
        override suspend fun request(args: TenkijpLivedRadarRequest): LiveRadarData {
            // Logs the computed dataType, which is the exact text sent to the server.
            Timber.d("request TenkijpLivedRadarData dataType = ${args.dataType}")
            return ApiServiceFactory.create(SAKURA_STATIC_BASE_URL)
                .requestLiveRadarData(args.dataType)

        }
    }
