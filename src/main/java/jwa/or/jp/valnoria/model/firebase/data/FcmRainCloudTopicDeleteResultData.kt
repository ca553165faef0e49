package jwa.or.jp.valnoria.model.firebase.data

import com.google.gson.annotations.SerializedName

/**
 * 雨雲通知トピック削除の結果
 */
data class FcmRainCloudTopicDeleteResultData(
        @SerializedName("error")
        val isError: Boolean = false,
        @SerializedName("reason")
        val reason: String,
        @SerializedName("type")
        val dataType: String
)
