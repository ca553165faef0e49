/*
 * Looks up LatLon2JisData for a coordinate at LOCATION_API_BASE_URL. Both entry points narrow
 * latitude and longitude to Float and pass each through GeoConverter.convert. They then send the
 * results as the lat and lon entries of the parameter map.
 */
package jwa.or.jp.valnoria.data.api.each

import android.app.Application

import jwa.or.jp.valnoria.data.api.ApiServiceFactory
import jwa.or.jp.valnoria.data.api.TenkijpApi
import jwa.or.jp.valnoria.data.apidata.LatLon2JisData
import jwa.or.jp.valnoria.domain.model.location.MyLocation
import unnamed.GeoConverter

class DetailLocationDataApi(app :Application): TenkijpApi<MyLocation,LatLon2JisData>(app) {
    override suspend fun request(p: MyLocation): LatLon2JisData {
        // Reads p.lat and p.lon and narrows them to Float before conversion, so precision beyond
        // Float is dropped at this step.
        val lat :Float = GeoConverter.convert(p.lat.toFloat())
        val lon :Float = GeoConverter.convert(p.lon.toFloat())
        val param :HashMap<String,String> = HashMap()
        param["lat"]=lat.toString()
        param["lon"]=lon.toString()

        val api = ApiServiceFactory.create(LOCATION_API_BASE_URL)
        return api.requestDetailLocation(param)
    }

    suspend fun request(lat :Double,lon :Double): LatLon2JisData {
        // These locals shadow the Double parameters, so from here on lat and lon mean the
        // converted Float values.
        val lat :Float = GeoConverter.convert(lat.toFloat())
        val lon :Float = GeoConverter.convert(lon.toFloat())
        val param :HashMap<String,String> = HashMap()
        param["lat"]=lat.toString()
        param["lon"]=lon.toString()

        val api = ApiServiceFactory.create(LOCATION_API_BASE_URL)
        return api.requestDetailLocation(param)
    }

}
