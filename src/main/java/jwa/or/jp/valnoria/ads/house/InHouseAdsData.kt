/*
 * Holds one in-house ad entry for Gson, mapping the JSON keys kind_type and image_url onto
 * camelCase properties.
 */
package jwa.or.jp.valnoria.ads.house

import com.google.gson.annotations.SerializedName

data class InHouseAdsData(
        @SerializedName(value = "kind_type")
        val kindType: String,
        val title: String,
        val body: String,
        @SerializedName(value = "image_url")
        val imageUrl: String,
        val url: String
)
