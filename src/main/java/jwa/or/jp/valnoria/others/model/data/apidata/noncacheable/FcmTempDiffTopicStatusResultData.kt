/*
 * Holds a Gson-parsed reply with an error flag that defaults to false, a reason, a type, a jiscode
 * and a list of time strings.
 */
package jwa.or.jp.valnoria.others.model.data.apidata.noncacheable

import com.google.gson.annotations.SerializedName

data class FcmTempDiffTopicStatusResultData(

    @SerializedName(value = "error")
    val isError : Boolean  = false,

    @SerializedName(value = "reason")
    val reason: String,

    @SerializedName(value = "type")
    val dataType: String,

    @SerializedName(value = "jiscode")
    val jiscode: String,

    @SerializedName(value = "times")
    val times: List<String>,

) : NonCacheableData
