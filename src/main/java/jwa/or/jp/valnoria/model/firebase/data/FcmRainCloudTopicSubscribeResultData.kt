/*
 * Gson fills these fields from the JSON keys error, reason and type, and the error flag defaults
 * to false when that key is absent.
 */
package jwa.or.jp.valnoria.model.firebase.data

import com.google.gson.annotations.SerializedName

data class FcmRainCloudTopicSubscribeResultData (
    @SerializedName("error")
    val isError: Boolean = false,
    @SerializedName("reason")
    val reason: String,
    @SerializedName("type")
    val dataType: String
)
