/*
 * Fetches in-house ads data by delegating to an API object with a Unit request, using a default
 * API built from the Application unless one is injected.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import android.app.Application

import jwa.or.jp.valnoria.others.model.api.each.InHouseAdsDataApi
import jwa.or.jp.valnoria.others.model.data.apidata.InHouseAdsData

class InHouseAdsDataRepositoryImpl(
    app: Application,
    private val inHouseAdsDataApi: InHouseAdsDataApi = InHouseAdsDataApi(app)
) : InHouseAdsDataRepository {

    override suspend fun getInHouseAdsData(): InHouseAdsData {
        return inHouseAdsDataApi.request(Unit)
    }
}
