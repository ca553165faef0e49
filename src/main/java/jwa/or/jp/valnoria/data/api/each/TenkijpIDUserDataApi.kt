/*
 * Fetches the signed-in user's profile: request takes an access token string, turns it into a
 * Bearer authorization value and calls getTenkijpIdMe on the TENKIJP_ID_BASE_URL service.
 */
package jwa.or.jp.valnoria.data.api.each

import android.app.Application
import jwa.or.jp.valnoria.data.api.ApiServiceFactory
import jwa.or.jp.valnoria.data.api.TenkijpApi
import jwa.or.jp.valnoria.data.apidata.TenkijpIDUserData

    /**
     * 天気予報＋IDのユーザ情報のAPI通信
     */
    class TenkijpIDUserDataApi(application: Application) :
        TenkijpApi<String, TenkijpIDUserData>(application) {
        override suspend fun request(args: String): TenkijpIDUserData {
            // The caller must pass the bare token, because a value that already starts with
            // "Bearer " would be sent with the prefix twice.
            return ApiServiceFactory.create(TENKIJP_ID_BASE_URL)
                .getTenkijpIdMe("Bearer $args")

        }
    }
