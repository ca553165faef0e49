package jwa.or.jp.valnoria.data.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * このクラスはサーバーからのレスポンスの、気温差ドメインのデータタイプのものを受け取るためのクラスです
 */
@Serializable
data class FcmTempDiffTopicDeleteResultData(
    @SerialName("error")
    val isError: Boolean = false,
    @SerialName("reason")
    val reason: String,
    @SerialName("type")
    val dataType: String,
    @SerialName("jiscode")
    val jiscode: String,
) : ApiData
