/*
 * Holds a status response decoded with kotlinx.serialization; a missing "error" key yields false,
 * while "type" maps to dataType and reason, jiscode and times must be present.
 */
package jwa.or.jp.valnoria.data.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FcmTempDiffTopicStatusResultData(
    @SerialName("error")
    val isError: Boolean = false,
    val reason: String,
    @SerialName("type")
    val dataType: String,
    val jiscode: String,
    val times: List<String>
) : ApiData
