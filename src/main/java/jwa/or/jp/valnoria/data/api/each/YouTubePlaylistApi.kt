/*
 * Fetches YouTube playlist data: request forwards its string argument unchanged to
 * requestYouTubePlaylistData on the TIMG_API_BASE_URL service and returns the parsed
 * YouTubePlaylistData.
 */
package jwa.or.jp.valnoria.data.api.each

import android.app.Application
import jwa.or.jp.valnoria.data.api.ApiServiceFactory
import jwa.or.jp.valnoria.data.api.TenkijpApi
import jwa.or.jp.valnoria.data.apidata.YouTubePlaylistData

    /**
     * YouTubeのplaylist APIによるplaylistデータの取得
     */
    class YouTubePlaylistApi(application: Application) :
        TenkijpApi<String, YouTubePlaylistData>(application) {
        override suspend fun request(args: String): YouTubePlaylistData {
            // Unlike the token-based APIs in this package, the argument gets no Bearer prefix and
            // is passed through as plain text.
            return ApiServiceFactory.create(TIMG_API_BASE_URL)
                .requestYouTubePlaylistData(args)
        }
    }
