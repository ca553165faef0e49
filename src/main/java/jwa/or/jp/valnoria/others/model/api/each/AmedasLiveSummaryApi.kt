/*
 * Requests the live AMeDAS summary for one observation point from SAKURA_STATIC_BASE_URL.
 */
package jwa.or.jp.valnoria.others.model.api.each

import android.app.Application
import javax.inject.Inject
import jwa.or.jp.valnoria.others.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.others.model.api.TenkijpApi
import jwa.or.jp.valnoria.others.model.data.AmedasPointData
import jwa.or.jp.valnoria.others.model.data.apidata.AmedasLiveSummaryApiData
import timber.log.Timber

class AmedasLiveSummaryApi @Inject constructor(
    app: Application,
) : TenkijpApi<AmedasPointData, AmedasLiveSummaryApiData>(app) {
    override suspend fun request(data: AmedasPointData): AmedasLiveSummaryApiData {
        Timber.d("requestAmedasLiveSummaryData() amedasName = ${data.amedasName}")
        // The point is identified only by amedasCode, passed in its string form; amedasName is
        // used just in the log line above.
        return ApiServiceFactory.create(SAKURA_STATIC_BASE_URL)
            .requestAmedasLiveSummaryData(data.amedasCode.toString())
    }
}
