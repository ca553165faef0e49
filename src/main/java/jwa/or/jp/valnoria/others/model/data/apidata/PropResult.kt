/*
 * Response pairing an integer result code with a cause string.
 */
package jwa.or.jp.valnoria.others.model.data.apidata

import com.google.gson.annotations.SerializedName

data class PropResult(@SerializedName("cause") val cause: String,
                      @SerializedName("result") val result: Int) : ApiData
