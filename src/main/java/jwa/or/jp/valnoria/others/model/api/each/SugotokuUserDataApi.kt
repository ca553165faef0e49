/*
 * Fetches a Sugotoku user's status from the Docomo endpoint using an auth code, logs the raw
 * response and then re-parses its body into a SugotokuUserData.
 */
package jwa.or.jp.valnoria.others.model.api.each

import android.app.Application
import com.google.gson.Gson
import jwa.or.jp.valnoria.others.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.others.model.api.TenkijpApi
import jwa.or.jp.valnoria.others.model.data.apidata.SugotokuUserData
import javax.inject.Inject
import timber.log.Timber

/**
 * スゴ得のユーザー状態を取得する
 */
class SugotokuUserDataApi @Inject
constructor(
    app: Application
) : TenkijpApi<String, SugotokuUserData>(app) {

    override suspend fun request(dimensionAuthCode: String): SugotokuUserData {
        // The Docomo host is passed as a separate argument beside the auth code.
        val response = ApiServiceFactory.create(DOCOMO_SUGOTOKU_BASE_URL)
            .requestSugotokuUserStatus(DOCOMO_SUGOTOKU_HOST, dimensionAuthCode)

        // Logs the whole response wrapper at debug level before it is parsed.
        Timber.d("requestSugotokuUserStatus result = ${response}")

        // The body is turned into a string and parsed again by a new Gson instance, so the body's
        // string form must be JSON that maps onto SugotokuUserData; unlike most sibling APIs, the
        // declared return type is non-null.
        return Gson().fromJson<SugotokuUserData>(
            response.body().toString(),
            SugotokuUserData::class.java
        )
    }
}
