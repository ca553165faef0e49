/*
 * Holds the base URLs for the API classes, most read from the given Application's string resources
 * when the object is built. LOCATION_API_BASE_URL is a fixed literal. Subclasses read the
 * protected values, and only FCM_BASE_URL is public.
 */
package jwa.or.jp.valnoria.model.api

import android.app.Application

import jwa.or.jp.valnoria.R

abstract class BaseUrls(app: Application) {

    // ----------------------------------------------------
    //
    //  Entites
    //      各社、各自の継承から呼んでください
    //
    // ----------------------------------------------------
    protected var isDebugBuildType = false
        /**
         * BaseUrls never assigns it, and the private setter keeps subclasses from doing so, so it
         * stays false.
         */
        private set

    // ----------------------------------------------------
    //
    //  Static
    // base url
    //
    // ----------------------------------------------------
    protected val SAKURA_STATIC_BASE_URL = app.getString(R.string.sakura_static_base_url)
    val FCM_BASE_URL = app.getString(R.string.fcm_forecast_base_url)


    // ----------------------------------------------------
    //
    //  POI
    //      base urls
    //
    // ----------------------------------------------------
    protected val PROP_BASE_URL = app.getString(R.string.prop_base_url)

    // ----------------------------------------------------
    //
    //  Post Code からLatLonを、LatLonから jis Code を取得
    //      base urls
    //
    // ----------------------------------------------------
    protected val LOCATION_API_BASE_URL = "https://geo.weather-app.example/"


    // ----------------------------------------------------
    //
    //  LatLon2JisGouu
    //      base urls
    //
    // ----------------------------------------------------

    protected val GOUU_BASE_URL = app.getString(R.string.base_url_gouu)

}
