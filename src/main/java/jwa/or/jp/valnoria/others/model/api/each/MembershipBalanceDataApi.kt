/*
 * Fetches the membership balance from the ID base URL using a bearer token.
 */
package jwa.or.jp.valnoria.others.model.api.each

import android.app.Application
import jwa.or.jp.valnoria.others.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.others.model.api.TenkijpApi
import jwa.or.jp.valnoria.others.model.data.apidata.MembershipBalanceData

class MembershipBalanceDataApi(app: Application) : TenkijpApi<String, MembershipBalanceData>(app) {
    override suspend fun request(params: String): MembershipBalanceData {
        // The bare token in params gets the "Bearer " prefix here. A value that already carries
        // the prefix would end up with it twice.
        return ApiServiceFactory.create(TENKIJP_ID_BASE_URL)
            .getMembershipBalance("Bearer $params")
    }
}
