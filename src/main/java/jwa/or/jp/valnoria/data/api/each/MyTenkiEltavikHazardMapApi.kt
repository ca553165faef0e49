/*
 * Fetches MyTenkiEltavikDiagnosisHazardMapsListData from TENKIJP_ID_BASE_URL and passes the String
 * unchanged to the hazard-map-area call. Unlike the diagnosis result request, no Bearer prefix is
 * added here.
 */
package jwa.or.jp.valnoria.data.api.each

import android.app.Application

import jwa.or.jp.valnoria.data.api.ApiServiceFactory
import jwa.or.jp.valnoria.data.api.TenkijpApi
import jwa.or.jp.valnoria.data.apidata.MyTenkiEltavikDiagnosisHazardMapsListData

class MyTenkiEltavikHazardMapApi(app :Application) : TenkijpApi<String, MyTenkiEltavikDiagnosisHazardMapsListData>(app) {

    override suspend fun request(p: String): MyTenkiEltavikDiagnosisHazardMapsListData {
        val api = ApiServiceFactory.create(TENKIJP_ID_BASE_URL)
        return api.getDiagnosisHazardMapArea(p)
    }

}
