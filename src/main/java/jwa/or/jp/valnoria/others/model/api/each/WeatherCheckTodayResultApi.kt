/*
 * Fetches the current day's weather-check result for the user who owns an access token, from a
 * service built from the ID base URL.
 */
package jwa.or.jp.valnoria.others.model.api.each

import android.app.Application
import jwa.or.jp.valnoria.others.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.others.model.api.TenkijpApi
import jwa.or.jp.valnoria.others.model.data.apidata.WeatherCheckTodayResult
import javax.inject.Inject

/**
 * 当日のチェック結果を取得するAPI
 */
class WeatherCheckTodayResultApi @Inject
constructor(
    app: Application
) : TenkijpApi<String, WeatherCheckTodayResult>(app) {

    // This takes the bare access token and adds "Bearer " itself.
    override suspend fun request(accessToken: String): WeatherCheckTodayResult {
        // The return type is non-null, unlike the nullable user-data lookup that uses the same
        // base URL.
        return ApiServiceFactory.create(TENKIJP_ID_BASE_URL)
            .getWeatherCheckTodayResult("Bearer $accessToken")
    }
}
