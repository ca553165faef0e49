/*
 * Serializable playlist entry whose title, URL and thumbnail URL are optional, defaulting to null.
 */
package jwa.or.jp.valnoria.data.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class YouTubePlaylistItemData(
    val title: String? = null,
    val url: String? = null,
    @SerialName("thumbnail_url")
    val thumbnailUrl: String? = null
)
