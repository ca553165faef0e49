/*
 * Requests MembershipBalanceData from TENKIJP_ID_BASE_URL, using the given String as a token.
 */
package jwa.or.jp.valnoria.data.api.each

import android.app.Application

import jwa.or.jp.valnoria.data.api.ApiServiceFactory
import jwa.or.jp.valnoria.data.api.TenkijpApi
import jwa.or.jp.valnoria.data.apidata.MembershipBalanceData

class MembershipBalanceDataApi(app :Application): TenkijpApi<String,MembershipBalanceData>(app) {

    override suspend fun request(p: String): MembershipBalanceData {

        val api = ApiServiceFactory.create(TENKIJP_ID_BASE_URL)
        // The token is wrapped as a Bearer value here, so callers pass it without that prefix.
        return api.getMembershipBalance("Bearer $p")
    }

}
