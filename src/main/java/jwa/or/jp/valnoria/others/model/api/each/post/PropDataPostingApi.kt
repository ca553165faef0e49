/*
 * Posts PropData to a service built on PROP_BASE_URL on the IO dispatcher and turns the response
 * into a PropResult. The response body is logged, converted to its string form, and that text is
 * parsed with Gson.
 */
package jwa.or.jp.valnoria.others.model.api.each.post

import com.google.gson.Gson

import android.app.Application

import jwa.or.jp.valnoria.others.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.others.model.api.TenkijpApi
import jwa.or.jp.valnoria.others.model.data.apidata.PropResult
import jwa.or.jp.valnoria.others.model.userinfo.prop.PropData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

class PropDataPostingApi(application: Application) :
    TenkijpApi<PropData, PropResult>(application) {
    override suspend fun request(data: PropData): PropResult {
        return withContext(Dispatchers.IO) {
            Timber.d("request() propData = $data")
            val apiService = ApiServiceFactory.create(PROP_BASE_URL, true)
            val result = apiService.postPropData(data)
            val resultCode = result.code()
            val resultBody = result.body()
            Timber.d("request() isSuccessful = ${result.isSuccessful}, code = $resultCode, body = $resultBody")

            val gson = Gson()
            val resultBodyString = resultBody.toString()
            // Parsing works on the text from the body's toString(), so the PropResult fields come
            // from whatever that text holds.
            gson.fromJson(resultBodyString, PropResult::class.java)
        }
    }
}
