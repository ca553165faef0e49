/*
 * Fetches FacilityData from SAKURA_STATIC_BASE_URL and passes the given String to the service
 * unchanged. No logging or checking of the value happens here.
 */
package jwa.or.jp.valnoria.data.api.each

import android.app.Application

import jwa.or.jp.valnoria.data.api.ApiServiceFactory
import jwa.or.jp.valnoria.data.api.TenkijpApi
import jwa.or.jp.valnoria.data.apidata.FacilityData

class FacilityDataApi(app :Application): TenkijpApi<String, FacilityData>(app) {
    override suspend fun request(p: String): FacilityData {
        val api = ApiServiceFactory.create(SAKURA_STATIC_BASE_URL)
        return api.requestFacilityData(p)
    }

}
