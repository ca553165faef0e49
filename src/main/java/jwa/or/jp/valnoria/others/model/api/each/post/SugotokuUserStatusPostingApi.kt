/*
 * Posts a user status built from a pair of strings to the Sugotoku host and maps the response into
 * a SugotokuStatusResult. The result holds the status code, a redirect location and a parsed body.
 * Which of the last two is filled depends on the code: 302 gives the location, 200 gives
 * SugotokuExceptionData, and any other code leaves both null.
 */
package jwa.or.jp.valnoria.others.model.api.each.post

import android.app.Application

import com.google.gson.Gson

import javax.inject.Inject

import jwa.or.jp.valnoria.others.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.others.model.api.TenkijpApi
import jwa.or.jp.valnoria.others.model.data.apidata.SugotokuExceptionData
import jwa.or.jp.valnoria.others.model.data.apidata.SugotokuStatusResult

import timber.log.Timber

class SugotokuUserStatusPostingApi @Inject constructor(application: Application) :
    TenkijpApi<Pair<String, String>, SugotokuStatusResult>(application) {
    override suspend fun request(input: Pair<String, String>): SugotokuStatusResult {
        // Redirects are not followed so that a 302 and its location header can be read
        val apiService = ApiServiceFactory.create(DOCOMO_SUGOTOKU_BASE_URL, followRedirects = false)
        // The host constant goes first, then the pair's first and second values in that order.
        val result = apiService.postSugotokuUserStatus(
            DOCOMO_SUGOTOKU_HOST,
            input.first,
            input.second
        )
        val resultCode = result.code()
        Timber.d("postSugotokuUserStatus response = $result")
        return SugotokuStatusResult(
            resultCode,
            if (resultCode == 302) {
                // The header lookup goes through OkHttp Headers, so the name's case does not
                // matter.
                result.headers()["location"].toString()
            } else null,
            if (resultCode == 200) {
                val gson = Gson()
                val resultBodyString = result.body().toString()
                // Only a 200 body is parsed, through its string form. A 500, for example, yields
                // code 500 with both other fields null.
                gson.fromJson(resultBodyString, SugotokuExceptionData::class.java)
            } else null
        )
    }
}
