/*
 * Fetches the user data that belongs to an access token from the tenki.jp ID service.
 */
package jwa.or.jp.valnoria.others.model.api.each

import android.app.Application
import jwa.or.jp.valnoria.others.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.others.model.api.TenkijpApi
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData

/**
 * アクセストークンの利用者情報を取得するAPI
 */
class TenkijpIDUserDataApi(
    app: Application
) : TenkijpApi<String, TenkijpIDUserData>(app) {

    /**
     * The caller passes the bare token and the prefix is added here, so "abc" is sent as "Bearer
     * abc"; the result may be null.
     */
    override suspend fun request(accessToken: String): TenkijpIDUserData? {
        return ApiServiceFactory.create(TENKIJP_ID_BASE_URL)
            .getTenkijpIdMe("Bearer $accessToken")
    }
}
