/*
 * Looks up location detail for a coordinate pair from LOCATION_API_BASE_URL. Both entry points
 * convert latitude and longitude to Float and pass them to UiUtils.roundToDecimals with 4. The
 * results are then sent as the lat and lon entries of a string map.
 */
package jwa.or.jp.valnoria.others.model.api.each

import android.app.Application
import app.util.UiUtils
import javax.inject.Inject
import jwa.or.jp.valnoria.others.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.others.model.api.TenkijpApi
import jwa.or.jp.valnoria.others.model.data.MyLocation
import jwa.or.jp.valnoria.others.model.data.apidata.LatLon2JisData

class DetailLocationDataApi @Inject constructor(
    app: Application,
) : TenkijpApi<MyLocation, LatLon2JisData>(app) {
    override suspend fun request(location: MyLocation): LatLon2JisData {
        val lat = location.lat
        val lon = location.lon
        // The Float conversion keeps only about seven significant digits, so a longitude such as
        // 139.76712345 is already near 139.76712 before the call.
        val latRounded = UiUtils.roundToDecimals(lat.toFloat(), 4)
        val lonRounded = UiUtils.roundToDecimals(lon.toFloat(), 4)
        val map: MutableMap<String, String> = HashMap()
        // The map goes whole to requestDetailLocation, so renaming a key changes what is sent.
        map["lat"] = latRounded.toString()
        map["lon"] = lonRounded.toString()
        return ApiServiceFactory.create(LOCATION_API_BASE_URL).requestDetailLocation(map)
    }

    /**
     * Builds the same request as the override, for callers that hold raw coordinates rather than a
     * MyLocation.
     */
    suspend fun request(latitude: Double, longitude: Double): LatLon2JisData {
        val latRounded = UiUtils.roundToDecimals(latitude.toFloat(), 4)
        val lonRounded = UiUtils.roundToDecimals(longitude.toFloat(), 4)
        val map: MutableMap<String, String> = HashMap()
        map["lat"] = latRounded.toString()
        map["lon"] = lonRounded.toString()
        return ApiServiceFactory.create(LOCATION_API_BASE_URL).requestDetailLocation(map)
    }
}
