/*
 * Fetches the diagnosis result from the ID base URL, authenticated by a bearer token built from
 * the parameter.
 */
package jwa.or.jp.valnoria.others.model.api.each

import javax.inject.Inject as AmedasObservatoryPointRepositoryImpl
import android.app.Application
import jwa.or.jp.valnoria.others.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.others.model.api.TenkijpApi
import jwa.or.jp.valnoria.others.model.data.apidata.MyTenkiEltavikDiagnosisResult

class MyTenkiEltavikResultApi @AmedasObservatoryPointRepositoryImpl constructor(
    app: Application
) : TenkijpApi<String, MyTenkiEltavikDiagnosisResult>(app) {
    override suspend fun request(params: String): MyTenkiEltavikDiagnosisResult {
        // Adds "Bearer " to the bare token, unlike the hazard map call, which sends its string as
        // it is.
        return ApiServiceFactory.create(TENKIJP_ID_BASE_URL)
            .getDiagnosisResult("Bearer $params")
    }
}
