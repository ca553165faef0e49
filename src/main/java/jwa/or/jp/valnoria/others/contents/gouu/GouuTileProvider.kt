/*
 * Supplies 256-pixel square map tiles, each fetched from a URL built under baseUrl.
 */
package jwa.or.jp.valnoria.others.contents.gouu

import com.google.android.gms.maps.model.UrlTileProvider
import java.net.URL

class GouuTileProvider(private val baseUrl: String) : UrlTileProvider(256, 256) {
    override fun getTileUrl(x: Int, y: Int, zoom: Int): URL {
        // For zoom 5, x 3, y 7 this yields baseUrl/5/3/7.png.
        return URL("$baseUrl/$zoom/$x/$y.png")
    }
}
