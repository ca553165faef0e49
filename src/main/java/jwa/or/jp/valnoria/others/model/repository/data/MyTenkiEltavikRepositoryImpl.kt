/*
 * Gets a diagnosis result by passing the query string straight to a result API and returning its
 * response.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import android.app.Application
import jwa.or.jp.valnoria.others.model.api.each.MyTenkiEltavikResultApi
import jwa.or.jp.valnoria.others.model.data.apidata.MyTenkiEltavikDiagnosisResult

class MyTenkiEltavikRepositoryImpl(val app: Application) :
    MyTenkiEltavikRepository {

    override suspend fun getMyTenkiEltavikResult(query: String): MyTenkiEltavikDiagnosisResult {
        // Builds the API object anew for each call rather than holding one.
        return MyTenkiEltavikResultApi(app).request(query)
    }
}
