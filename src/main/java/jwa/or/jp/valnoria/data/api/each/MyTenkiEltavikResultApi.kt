/*
 * Fetches a MyTenkiEltavikDiagnosisResult from TENKIJP_ID_BASE_URL, using the given String as a
 * token.
 */
package jwa.or.jp.valnoria.data.api.each

import android.app.Application

import jwa.or.jp.valnoria.data.api.ApiServiceFactory
import jwa.or.jp.valnoria.data.api.TenkijpApi
import jwa.or.jp.valnoria.data.apidata.MyTenkiEltavikDiagnosisResult

class MyTenkiEltavikResultApi(app :Application): TenkijpApi<String,MyTenkiEltavikDiagnosisResult>(app) {

    override suspend fun request(p: String): MyTenkiEltavikDiagnosisResult {

        val api = ApiServiceFactory.create(TENKIJP_ID_BASE_URL)
        // The String is sent as a Bearer value, so callers supply the bare token without the
        // prefix.
        return api.getDiagnosisResult("Bearer $p")
    }

}
