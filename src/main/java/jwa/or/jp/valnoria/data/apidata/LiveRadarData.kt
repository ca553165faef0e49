/*
 * Maps a JSON response onto kotlinx.serialization classes: the "iphone_rader" object's "entries"
 * array becomes a list of image records, and the property object and timestamp sit beside it.
 */
package jwa.or.jp.valnoria.data.apidata

import kotlinx.serialization.SerialName

/**
 * APIデータモデル(降水ナウキャストアイフォン用)
 */
@kotlinx.serialization.Serializable
data class LiveRadarData(
    @SerialName("iphone_rader")
    val imageDataListWrapper: ImageDataListWrapper,
    val property: Property,
    val timestamp: String
) : ApiData {

    /**
     * One entry; date and datetime stay raw strings, so callers must parse them.
     */
    @kotlinx.serialization.Serializable
    data class ImageData(
        val date: String,
        val url: String,
        @SerialName("public_datetime")
        val publicDatetime: String
    )

    @kotlinx.serialization.Serializable
    data class ImageDataListWrapper(
        @SerialName("entries")
        val imageDataList: List<ImageData>
    )

    /**
     * No field has a default, so decoding fails if any of these keys is absent.
     */
    @kotlinx.serialization.Serializable
    data class Property(
        @SerialName("recent_entry_url")
        val recentEntryUrl: String,
        @SerialName("recent_entry_public_datetime")
        val recentEntryPublicDatetime: String,
        @SerialName("recent_entry_date")
        val recentEntryDate: String
    )
}
