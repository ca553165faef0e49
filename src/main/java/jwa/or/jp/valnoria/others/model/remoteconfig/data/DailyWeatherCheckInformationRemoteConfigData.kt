/*
 * Gson reads a JSON object's "contents" array into a list, making one Content item per array
 * element.
 */
package jwa.or.jp.valnoria.others.model.remoteconfig.data

import com.google.gson.annotations.SerializedName

data class DailyWeatherCheckInformationRemoteConfigData (
    @SerializedName("contents") val contents: List<Content>) {

    /**
     * Each item's dates and link_type stay as raw strings.
     */
    data class Content(
        @SerializedName("text") val text: String,
        @SerializedName("link") val link: String,
        @SerializedName("link_type") val linkType: String,
        @SerializedName("start_date") val startDate: String,
        @SerializedName("end_date") val endDate: String)
}
