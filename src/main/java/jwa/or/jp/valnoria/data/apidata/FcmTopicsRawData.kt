/*
 * Raw topic response model in which error stays an Int and a missing "topics" key decodes as an
 * empty list.
 */
package jwa.or.jp.valnoria.data.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// FCMトピックのデータをRawで保持するためのデータクラス
@Serializable
data class FcmTopicsRawData(
    @SerialName("error")
    val isError: Int,

    @SerialName("type")
    val dataType: String,

    @SerialName("topics")
    val topicList: List<String> = listOf(),

): ApiData {

    companion object {
        fun createErrorData(): FcmTopicsRawData {
            // Error placeholder with error set to 1, an empty type and no topics.
            return FcmTopicsRawData(1, "", listOf())
        }
    }
}
