package jwa.or.jp.valnoria.others.model.data.apidata.cacheable

import com.google.gson.annotations.SerializedName

/**
 * 自社広告のJSON
 */
data class InHouseAdsData (

        @SerializedName("kind_type")
        val kindType: String,
        val title: String,
        val body: String,
        @SerializedName("image_url")
        val imageUrl: String,
        val url: String

) : CacheableData()
