/*
 * Holds a Gson-parsed reply made of a cause string and an integer result.
 */
package jwa.or.jp.valnoria.others.model.data.apidata.noncacheable

import com.google.gson.annotations.SerializedName

data class PropResult(
    @SerializedName(value = "cause")
    val cause: String,
    @SerializedName(value = "result")
    val result: Int,
) : NonCacheableData
