/*
 * Fetches the reward status of the weather check for the user who owns an access token.
 */
package jwa.or.jp.valnoria.others.model.api.each

import android.app.Application
import jwa.or.jp.valnoria.others.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.others.model.api.TenkijpApi
import jwa.or.jp.valnoria.others.model.data.apidata.WeatherCheckRewardData
import javax.inject.Inject

/**
 * ごほうびが付与されているかなどのステータスを取得するAPIサービス
 */
class WeatherCheckRewardDataApi @Inject constructor(app: Application)
    : TenkijpApi<String, WeatherCheckRewardData>(app) {

    /**
     * The caller passes the bare token and the Bearer prefix is added here; the return type is
     * non-null.
     */
    override suspend fun request(accessToken: String): WeatherCheckRewardData {
        return ApiServiceFactory.create(TENKIJP_ID_BASE_URL)
            .weatherCheck("Bearer $accessToken")
    }
}
