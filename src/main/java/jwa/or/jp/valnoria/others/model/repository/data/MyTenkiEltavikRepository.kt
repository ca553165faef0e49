/*
 * Suspend contract that returns a MyTenkiEltavikDiagnosisResult for a String code directly, typed
 * non-null.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import jwa.or.jp.valnoria.others.model.data.apidata.MyTenkiEltavikDiagnosisResult

interface MyTenkiEltavikRepository {
    suspend fun getMyTenkiEltavikResult(code: String): MyTenkiEltavikDiagnosisResult
}
