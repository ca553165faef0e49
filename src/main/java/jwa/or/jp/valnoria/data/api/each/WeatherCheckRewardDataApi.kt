/*
 * Sends a weather-check request for the token's user and returns the WeatherCheckRewardData parsed
 * from the weatherCheck call on the TENKIJP_ID_BASE_URL service.
 */
package jwa.or.jp.valnoria.data.api.each

import android.app.Application
import jwa.or.jp.valnoria.data.api.ApiServiceFactory
import jwa.or.jp.valnoria.data.api.TenkijpApi
import jwa.or.jp.valnoria.data.apidata.WeatherCheckRewardData

    class WeatherCheckRewardDataApi(application: Application) :
        TenkijpApi<String, WeatherCheckRewardData>(application) {
        override suspend fun request(accessToken: String): WeatherCheckRewardData {
            // The token must be passed without its "Bearer " prefix, because the prefix is added
            // here.
            return ApiServiceFactory.create(TENKIJP_ID_BASE_URL)
                .weatherCheck("Bearer $accessToken")
        }
    }
