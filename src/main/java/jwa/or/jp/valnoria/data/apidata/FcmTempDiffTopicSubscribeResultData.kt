/*
 * Holds a subscribe response with the same fields as the status result minus times; a missing
 * "error" key decodes as false, and "type" fills dataType.
 */
package jwa.or.jp.valnoria.data.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FcmTempDiffTopicSubscribeResultData(
    @SerialName("error")
    val isError: Boolean = false,
    val reason: String,
    @SerialName("type")
    val dataType: String,
    val jiscode: String
) : ApiData
