/*
 * Gson model of one ad entry; kindType and imageUrl map snake_case JSON keys, and the other fields
 * match their names.
 */
package jwa.or.jp.valnoria.others.model.data.apidata

import com.google.gson.annotations.SerializedName

data class InHouseAdsData(
    @SerializedName("kind_type") val kindType: String,
    val title: String,
    val body: String,
    @SerializedName("image_url") val imageUrl: String,
    val url: String
) : ApiData {

}
