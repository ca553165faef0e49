/*
 * Fetches EarthquakeData from SAKURA_STATIC_BASE_URL, where the Int parameter picks between two
 * service calls.
 */
package jwa.or.jp.valnoria.data.api.each

import android.app.Application

import jwa.or.jp.valnoria.data.api.ApiServiceFactory
import jwa.or.jp.valnoria.data.api.TenkijpApi
import jwa.or.jp.valnoria.data.apidata.EarthquakeData

import timber.log.Timber

class EarthquakeDataApi(app :Application): TenkijpApi<Int, EarthquakeData>(app) {
    override suspend fun request(p: Int): EarthquakeData {
        Timber.d("request EarthquakeData")
        val api = ApiServiceFactory.create(SAKURA_STATIC_BASE_URL)
        // Any value of 1 or less, including zero and negatives, uses the parameterless call. A
        // value of 3, for example, becomes requestEarthquakeData(3).
        return if(p <= 1){
            api.requestEarthquakeData()
        }else{
            api.requestEarthquakeData(p)
        }
    }

}
