/*
 * Holds a Gson-parsed reply made of an integer code and a message string.
 */
package jwa.or.jp.valnoria.others.model.data.apidata.noncacheable

import com.google.gson.annotations.SerializedName

data class ForecastPointsResult(
    @SerializedName(value = "code")
    val code: Int,
    @SerializedName(value = "message")
    val message: String,
) : NonCacheableData
