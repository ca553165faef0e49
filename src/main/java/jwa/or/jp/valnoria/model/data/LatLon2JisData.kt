/*
 * Pairs a JIS code with a place name, filled by Gson.
 */
package jwa.or.jp.valnoria.model.data

import com.google.gson.annotations.SerializedName

data class LatLon2JisData(@SerializedName("jiscode") val jisCode: Int, @SerializedName("name") val name: String)
