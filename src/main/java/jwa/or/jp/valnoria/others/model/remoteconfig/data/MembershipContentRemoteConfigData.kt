/*
 * Gson builds this from one JSON object that holds two banner lists, keyed before_login and
 * after_login, plus a daily_weather_check_campaign object that Kotlin types as nullable.
 */
package jwa.or.jp.valnoria.others.model.remoteconfig.data

import com.google.gson.annotations.SerializedName

data class MembershipContentRemoteConfigData(
    @SerializedName("before_login") val beforeLogin: List<MembershipContentInformationRemoteConfigData>,
    @SerializedName("after_login") val afterLogin: List<MembershipContentInformationRemoteConfigData>,
    @SerializedName("daily_weather_check_campaign") val dailyWeatherCheckCampaign: DailyWeatherCheckCampaignInformationRemoteConfigData?) {

    /**
     * Both lists use this entry type; only bannerLink is nullable, so an entry can have an image
     * without a link.
     */
    data class MembershipContentInformationRemoteConfigData(
        @SerializedName("content_type") val contentType: String,
        @SerializedName("banner_image") val bannerImage: String,
        @SerializedName("banner_image_width") val bannerImageWidth: Int,
        @SerializedName("banner_image_height") val bannerImageHeight: Int,
        @SerializedName("banner_link") val bannerLink: String?,
        @SerializedName("start_date") val startDate: String,
        @SerializedName("end_date") val endDate: String)

    /**
     * Holds only an image and its date range, with no size or link fields.
     */
    data class DailyWeatherCheckCampaignInformationRemoteConfigData(
        @SerializedName("image") val image: String,
        @SerializedName("start_date") val startDate: String,
        @SerializedName("end_date") val endDate: String)
}
