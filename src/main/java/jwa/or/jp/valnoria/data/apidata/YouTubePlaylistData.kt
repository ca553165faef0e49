/*
 * Decodes a playlist response; every field has a default, so absent keys yield null or an empty
 * item list.
 */
package jwa.or.jp.valnoria.data.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class YouTubePlaylistData(
    @SerialName("playlist_url")
    val playlistUrl: String? = null,

    @SerialName("updated_at")
    val updatedAt: String? = null,

    val items: List<YouTubePlaylistItemData> = emptyList()
): ApiData
