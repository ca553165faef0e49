/*
 * Fetches live observation data for one AmedasPoint: request logs the whole point for debugging,
 * then sends only its pointId to requestTenkijpLivedData on the SAKURA_STATIC_BASE_URL service.
 */
package jwa.or.jp.valnoria.data.api.each

import android.app.Application
import jwa.or.jp.valnoria.data.api.ApiServiceFactory
import jwa.or.jp.valnoria.data.api.TenkijpApi
import jwa.or.jp.valnoria.data.apidata.TenkijpLivedData
import timber.log.Timber
import unnamed.AmedasPoint

    /**
     * 天気予報＋直のAPI通信
     */
    class TenkijpLivedDataApi(application: Application) :
        TenkijpApi<AmedasPoint, TenkijpLivedData>(application) {
        override suspend fun request(args: AmedasPoint): TenkijpLivedData {
            // The log line uses the point's toString form, while the server receives only the
            // pointId.
            Timber.d("requestTenkijpLivedData() amedasPoint = $args")
            return ApiServiceFactory.create(SAKURA_STATIC_BASE_URL)
                .requestTenkijpLivedData(args.pointId)

        }
    }
