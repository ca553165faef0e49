/*
 * Gson fills this class from a JSON object, mapping each snake_case key to the property named in
 * its @SerializedName.
 */
package jwa.or.jp.valnoria.others.model.remoteconfig.data

import com.google.gson.annotations.SerializedName

/**
 * The dates stay plain strings, and nothing here parses or compares them.
 */
data class DailyWeatherCheckCampaignRemoteConfigData(
    @SerializedName("banner_image") val bannerImage: String,
    @SerializedName("banner_image_width") val bannerImageWidth: Int,
    @SerializedName("banner_image_height") val bannerImageHeight: Int,
    @SerializedName("banner_link") val bannerLink: String,
    @SerializedName("start_date") val startDate: String,
    @SerializedName("end_date") val endDate: String)
