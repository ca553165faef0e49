/*
 * Holds Result and DetailCode strings from capitalized JSON keys, and is not declared as ApiData.
 */
package jwa.or.jp.valnoria.others.model.data.apidata

import com.google.gson.annotations.SerializedName

data class SugotokuExceptionData(
        @SerializedName("Result") val result: String,
        @SerializedName("DetailCode") val detailCode: String
)
