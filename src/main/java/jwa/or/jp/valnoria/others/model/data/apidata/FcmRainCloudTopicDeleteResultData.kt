/*
 * Gson-mapped delete result with an error flag, a reason and a type; reason and type have no
 * defaults.
 */
package jwa.or.jp.valnoria.others.model.data.apidata

import com.google.gson.annotations.SerializedName

data class FcmRainCloudTopicDeleteResultData(@SerializedName("error")val isError: Boolean = false, @SerializedName("reason")val reason: String, @SerializedName("type")val dataType: String) :
    ApiData
