/*
 * A sealed diagnosis state, so a when over it covers Idle, Diagnosed with its result, and Error
 * with its exception.
 */
package navigation

import jwa.or.jp.valnoria.others.model.data.apidata.MyTenkiEltavikDiagnosisResult

internal sealed class DiagnosisState {
    object Idle : DiagnosisState()
    data class Diagnosed(val result: MyTenkiEltavikDiagnosisResult) : DiagnosisState()
    data class Error(val exception: Exception) : DiagnosisState()
}
