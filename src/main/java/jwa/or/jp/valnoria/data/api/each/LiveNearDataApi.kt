/*
 * Fetches LiveNearData from SAKURA_STATIC_BASE_URL for an area. The Int form sends the number's
 * decimal string, and the String overload sends an areaId unchanged to the same call.
 */
package jwa.or.jp.valnoria.data.api.each

import android.app.Application

import jwa.or.jp.valnoria.data.api.ApiServiceFactory
import jwa.or.jp.valnoria.data.api.TenkijpApi
import jwa.or.jp.valnoria.data.apidata.LiveNearData

class LiveNearDataApi(app :Application): TenkijpApi<Int,LiveNearData>(app){
    override suspend fun request(p: Int): LiveNearData {
        val api = ApiServiceFactory.create(SAKURA_STATIC_BASE_URL)
        return api.requestLiveNearData(p.toString())
    }

    suspend fun request(areaId :String): LiveNearData {
        val api = ApiServiceFactory.create(SAKURA_STATIC_BASE_URL)
        return api.requestLiveNearData(areaId)
    }

}
