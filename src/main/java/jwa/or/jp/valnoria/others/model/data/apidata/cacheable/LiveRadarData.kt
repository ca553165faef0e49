/*
 * Maps a radar JSON payload through Gson onto nested data classes that extend CacheableData; the
 * image list sits under an extra entries wrapper, and Property repeats the newest entry's url,
 * date and public datetime as strings.
 */
package jwa.or.jp.valnoria.others.model.data.apidata.cacheable

import com.google.gson.annotations.SerializedName

data class LiveRadarData(
    @SerializedName("iphone_rader") val imageDataListWrapper: ImageDataListWrapper,
    @SerializedName("property") val property: Property,
    @SerializedName("timestamp") val timestamp: String,
) : CacheableData() {
    /**
     * Wraps the entries array, so callers read imageDataListWrapper.imageDataList.
     */
    data class ImageDataListWrapper(@SerializedName("entries") val imageDataList: List<ImageData>)
    data class ImageData(
        @SerializedName("date") val date: String,
        @SerializedName("url") val url: String,
        @SerializedName("public_datetime") val publicDatetime: String,
    )
    data class Property(
        @SerializedName("recent_entry_url") val recentEntryUrl: String,
        @SerializedName("recent_entry_public_datetime") val recentEntryPublicDatetime: String,
        @SerializedName("recent_entry_date") val recentEntryDate: String,
    )
}
