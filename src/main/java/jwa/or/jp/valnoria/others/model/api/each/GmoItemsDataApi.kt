/*
 * Fetches GmoItemsData from the ID base URL with a service call that takes no arguments.
 */
package jwa.or.jp.valnoria.others.model.api.each

import javax.inject.Inject as AmedasObservatoryPointRepositoryImpl
import android.app.Application
import jwa.or.jp.valnoria.others.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.others.model.api.TenkijpApi
import jwa.or.jp.valnoria.others.model.data.apidata.GmoItemsData

/**
 * Built through the aliased javax.inject.Inject constructor. Params is Unit because nothing from
 * the caller is passed to getGmoItems.
 */
class GmoItemsDataApi @AmedasObservatoryPointRepositoryImpl constructor(
    app: Application
) : TenkijpApi<Unit, GmoItemsData>(app) {

    override suspend fun request(params: Unit): GmoItemsData {
        return ApiServiceFactory.create(TENKIJP_ID_BASE_URL)
            .getGmoItems()
    }
}
