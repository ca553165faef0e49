/*
 * Calls deleteTenkijpIdMe on a service built from TENKIJP_ID_BASE_URL, sending the given access
 * token as a bearer credential, and returns that call's possibly null result.
 */
package jwa.or.jp.valnoria.others.model.api.each.delete

import android.app.Application

import jwa.or.jp.valnoria.others.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.others.model.api.TenkijpApi
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIdMeResult

class TenkijpIDUserDataDeletingApi(application: Application) :
    TenkijpApi<String, TenkijpIdMeResult>(application) {

    override suspend fun request(input: String): TenkijpIdMeResult? {
        val apiService = ApiServiceFactory.create(TENKIJP_ID_BASE_URL)
        // The input is the bare token and the "Bearer " prefix is added here, so callers pass the
        // token alone.
        return apiService.deleteTenkijpIdMe("Bearer " + input)
    }
}
