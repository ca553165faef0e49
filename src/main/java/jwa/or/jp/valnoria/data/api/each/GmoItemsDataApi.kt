/*
 * Fetches GmoItemsData from TENKIJP_ID_BASE_URL with no input. The Unit parameter is ignored and
 * nothing is logged.
 */
package jwa.or.jp.valnoria.data.api.each

import android.app.Application

import jwa.or.jp.valnoria.data.api.ApiServiceFactory
import jwa.or.jp.valnoria.data.api.TenkijpApi
import jwa.or.jp.valnoria.data.apidata.GmoItemsData

class GmoItemsDataApi(app :Application): TenkijpApi<Unit,GmoItemsData>(app) {
    override suspend fun request(p: Unit): GmoItemsData {
        val api = ApiServiceFactory.create(TENKIJP_ID_BASE_URL)
        return api.getGmoItems()
    }

}
