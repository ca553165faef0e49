/*
 * Carries one diagnosis result string, decoded from the serialized field "result".
 */
package jwa.or.jp.valnoria.data.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MyTenkiEltavikDiagnosisResult(
    @SerialName("result") val result: String
) : ApiData
