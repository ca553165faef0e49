/*
 * Maps the capitalised JSON keys Result and DetailCode to two strings, and unlike the other
 * classes here it does not implement NonCacheableData.
 */
package jwa.or.jp.valnoria.others.model.data.apidata.noncacheable

import com.google.gson.annotations.SerializedName

data class SugotokuExceptionData(
    @SerializedName(value = "Result")
    val result: String,
    @SerializedName(value = "DetailCode")
    val detailCode: String,
)
