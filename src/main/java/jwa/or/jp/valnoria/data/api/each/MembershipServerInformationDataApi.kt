/*
 * Retrieves a MembershipServerInformationResponseBody from TIMG_API_BASE_URL, the same host the
 * important-information request uses. No input is needed, so the parameter is Unit.
 */
package jwa.or.jp.valnoria.data.api.each

import android.app.Application

import jwa.or.jp.valnoria.data.api.ApiServiceFactory
import jwa.or.jp.valnoria.data.api.TenkijpApi
import jwa.or.jp.valnoria.data.apidata.MembershipServerInformationResponseBody

class MembershipServerInformationDataApi(app :Application): TenkijpApi<Unit,MembershipServerInformationResponseBody>(app) {
    override suspend fun request(p: Unit): MembershipServerInformationResponseBody {
        val api = ApiServiceFactory.create(TIMG_API_BASE_URL)
        return api.requestMembershipServerInformationData()

    }

}
