/*
 * Gson model pairing a numeric code from the JSON key "jiscode" with a name.
 */
package jwa.or.jp.valnoria.others.model.data.apidata

import com.google.gson.annotations.SerializedName

data class LatLon2JisData(
    @SerializedName("jiscode") val jisCode: Int,
    @SerializedName("name") val name: String
) : ApiData {

}
