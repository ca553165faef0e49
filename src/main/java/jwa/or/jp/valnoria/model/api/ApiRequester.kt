/*
 * Base for API requesters: it extends BaseUrls, is built from MyApp.instance by default, and
 * declares one suspend fetch of forecast-point search data that may return null.
 */
package jwa.or.jp.valnoria.model.api

import android.app.Application

import jwa.or.jp.valnoria.MyApp
import jwa.or.jp.valnoria.model.data.ForecastPointSearchApiData

abstract class ApiRequester(app: Application = MyApp.instance) : BaseUrls(app) {

    abstract suspend fun requestCityAndFacilityData(): ForecastPointSearchApiData?
}
