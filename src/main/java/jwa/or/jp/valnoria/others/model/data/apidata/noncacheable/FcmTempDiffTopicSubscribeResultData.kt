/*
 * Holds a Gson-parsed reply with an error flag that defaults to false, a reason, a type and a
 * jiscode, but no times list.
 */
package jwa.or.jp.valnoria.others.model.data.apidata.noncacheable

import com.google.gson.annotations.SerializedName

data class FcmTempDiffTopicSubscribeResultData(

    @SerializedName(value = "error")
    val isError : Boolean  = false,

    @SerializedName(value = "reason")
    val reason: String,

    @SerializedName(value = "type")
    val dataType: String,

    @SerializedName(value = "jiscode")
    val jiscode: String,

) : NonCacheableData
