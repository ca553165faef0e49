/*
 * Fetches warning data for a location from the static base URL, either from a PointData or from a
 * JIS code given directly as a string.
 */
package jwa.or.jp.valnoria.others.model.api.each

import android.app.Application
import jwa.or.jp.valnoria.others.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.others.model.api.TenkijpApi
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.data.apidata.WarnData
import javax.inject.Inject
import timber.log.Timber

/**
 * 警報情報を取得する関数
 */
class WarnDataApi @Inject
constructor(
    app: Application
) : TenkijpApi<PointData, WarnData>(app) {

    // The JIS code is turned into text by the string template, so this overload works whatever
    // type jisCode has; the name is only logged.
    override suspend fun request(pointData: PointData): WarnData {
        Timber.d("request WarnData ${pointData.jisName}")
        return ApiServiceFactory.create(SAKURA_STATIC_BASE_URL)
            .requestWarnData("${pointData.jisCode}")
    }

    // Sends the string unchanged, for callers that already hold the JIS code without a PointData.
    suspend fun request(jisCode: String): WarnData {
        Timber.d("request WarnData $jisCode")
        return ApiServiceFactory.create(SAKURA_STATIC_BASE_URL).requestWarnData(jisCode)
    }
}
