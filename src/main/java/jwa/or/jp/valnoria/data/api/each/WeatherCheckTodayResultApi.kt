/*
 * Fetches today's weather-check result for the user identified by an access token, using
 * getWeatherCheckTodayResult on the TENKIJP_ID_BASE_URL service.
 */
package jwa.or.jp.valnoria.data.api.each

import android.app.Application
import jwa.or.jp.valnoria.data.api.ApiServiceFactory
import jwa.or.jp.valnoria.data.api.TenkijpApi
import jwa.or.jp.valnoria.data.apidata.WeatherCheckTodayResult

    class WeatherCheckTodayResultApi(application: Application) :
        TenkijpApi<String, WeatherCheckTodayResult>(application) {
        override suspend fun request(accessToken: String): WeatherCheckTodayResult {
            // The raw token is wrapped as "Bearer <token>", so an empty token still sends the bare
            // prefix.
            return ApiServiceFactory.create(TENKIJP_ID_BASE_URL)
                .getWeatherCheckTodayResult("Bearer $accessToken")
        }
    }
