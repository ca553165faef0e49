/*
 * Fetches a playlist through the API and turns it into a display model. Items missing a title,
 * thumbnail or URL are dropped, at most five are kept, and a blank playlist URL becomes null. Any
 * thrown error comes back as a failed Result.
 */
package jwa.or.jp.valnoria.data.repository.youtube

import jwa.or.jp.valnoria.data.api.each.YouTubePlaylistApi
import jwa.or.jp.valnoria.data.apidata.YouTubePlaylistData
import jwa.or.jp.valnoria.data.apidata.YouTubePlaylistItemData
import unnamed.YouTubePlaylistItemModel
import unnamed.YouTubePlaylistModel
import unnamed.YouTubePlaylistRepository
import unnamed.YouTubePlaylistRequest

class YouTubePlaylistRepositoryImpl(private val youtubePlaylistApi: YouTubePlaylistApi) : YouTubePlaylistRepository {
    companion object {
        private const val DISPLAY_VIDEO_COUNT = 5
    }

    /**
     * Returns null when any of the three fields is null, so mapNotNull skips that item instead of
     * failing the whole read.
     */
    private fun YouTubePlaylistItemData.toYouTubePlaylistItemModel(): YouTubePlaylistItemModel? {
        val t = this.title ?: return null
        val tn = this.thumbnailUrl ?: return null
        val u = this.url ?: return null
        return YouTubePlaylistItemModel(t, tn, u)
    }

    override suspend fun read(request: YouTubePlaylistRequest): Result<YouTubePlaylistModel> = runCatching {
        val data: YouTubePlaylistData = youtubePlaylistApi.request(request.playlistId)
        val playlistUrl = data.playlistUrl?.takeIf(String::isNotBlank)
        // Filtering runs before take, so up to five usable items are kept; for example, 7 items
        // with 2 lacking a thumbnail yield 5.
        val items = data.items
            .mapNotNull { it.toYouTubePlaylistItemModel() }
            .take(DISPLAY_VIDEO_COUNT)
        YouTubePlaylistModel(playlistUrl, items)
    }
}
