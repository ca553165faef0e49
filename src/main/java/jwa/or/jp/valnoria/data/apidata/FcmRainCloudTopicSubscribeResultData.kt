package jwa.or.jp.valnoria.data.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * このクラスはサーバーからのレスポンスの、雨雲レーダードメインのデータタイプのものを受け取るためのクラスです
 */
@Serializable
data class FcmRainCloudTopicSubscribeResultData(
    @SerialName("error")
    val isError: Boolean = false,
    @SerialName("reason")
    val reason: String,
    @SerialName("type")
    val dataType: String,
) : ApiData
