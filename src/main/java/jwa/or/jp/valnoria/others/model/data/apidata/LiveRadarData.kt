/*
 * Gson model for a radar response: an image list nested under "iphone_rader", the latest entry's
 * fields in Property, and a timestamp.
 */
package jwa.or.jp.valnoria.others.model.data.apidata

import com.google.gson.annotations.SerializedName

data class LiveRadarData(
    @SerializedName("iphone_rader") val imageDataListWrapper: ImageDataListWrapper,
    @SerializedName("property") val property: Property,
    @SerializedName("timestamp") val timestamp: String
) : ApiData {
    /**
     * Exists only because the JSON nests the image array one level down, under "entries".
     */
    data class ImageDataListWrapper(@SerializedName("entries") val imageDataList: List<ImageData>)
    data class ImageData(
        @SerializedName("date") val date: String,
        @SerializedName("url") val url: String,
        @SerializedName("public_datetime") val publicDatetime: String
    )
    /**
     * Dates and times here and in ImageData stay unparsed strings.
     */
    data class Property(
        @SerializedName("recent_entry_url") val recentEntryUrl: String,
        @SerializedName("recent_entry_public_datetime") val recentEntryPublicDatetime: String,
        @SerializedName("recent_entry_date") val recentEntryDate: String
    )
}
