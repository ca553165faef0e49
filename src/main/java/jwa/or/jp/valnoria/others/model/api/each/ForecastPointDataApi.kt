/*
 * Fetches forecast point data from the ID base URL, authenticated with a token passed in as the
 * parameter.
 */
package jwa.or.jp.valnoria.others.model.api.each

import android.app.Application
import jwa.or.jp.valnoria.others.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.others.model.api.TenkijpApi
import jwa.or.jp.valnoria.others.model.data.apidata.ForecastPointApiData

class ForecastPointDataApi(app: Application) : TenkijpApi<String, ForecastPointApiData>(app) {
    override suspend fun request(params: String): ForecastPointApiData {
        // Prefixes "Bearer " here, so callers must pass the bare token and not a full header
        // value.
        return ApiServiceFactory.create(TENKIJP_ID_BASE_URL)
            .requestForecastPointData("Bearer $params")
    }
}
