/*
 * Calls deleteTenkijpIdMe on a service built for TENKIJP_ID_BASE_URL, sending the given token
 * prefixed with "Bearer " and returning the TenkijpIdMeResult.
 */
package jwa.or.jp.valnoria.data.api.each.delete

import android.app.Application

import jwa.or.jp.valnoria.data.api.ApiServiceFactory
import jwa.or.jp.valnoria.data.api.TenkijpApi
import jwa.or.jp.valnoria.data.apidata.TenkijpIdMeResult

class TenkijpIDUserDataDeletingApi(application: Application) : TenkijpApi<String, TenkijpIdMeResult>(application) {

    override suspend fun request(data: String): TenkijpIdMeResult {
        return ApiServiceFactory.create(TENKIJP_ID_BASE_URL).deleteTenkijpIdMe("Bearer $data")
    }

}
