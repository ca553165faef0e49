/*
 * Fetches hazard-map diagnosis data by handing a query string to an API object and returning its
 * result unchanged.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import android.app.Application
import jwa.or.jp.valnoria.others.model.api.each.MyTenkiEltavikHazardMapApi
import jwa.or.jp.valnoria.others.model.data.apidata.MyTenkiEltavikDiagnosisHazardMapsListData

class MyTenkiEltavikHazardMapRepositoryImpl(val app: Application) :
    MyTenkiEltavikHazardMapRepository {

    override suspend fun getMyTenkiEltavikHazardMap(
        query: String
    ): MyTenkiEltavikDiagnosisHazardMapsListData {
        // A new API instance is built on every call, so nothing carries over between requests.
        return MyTenkiEltavikHazardMapApi(app).request(query)
    }
}
