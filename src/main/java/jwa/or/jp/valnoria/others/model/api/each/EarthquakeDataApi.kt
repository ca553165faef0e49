/*
 * Requests EarthquakeData from SAKURA_STATIC_BASE_URL with no input, in the same shape as
 * DisasterDataApi.
 */
package jwa.or.jp.valnoria.others.model.api.each

import android.app.Application
import javax.inject.Inject
import jwa.or.jp.valnoria.others.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.others.model.api.TenkijpApi
import jwa.or.jp.valnoria.others.model.data.apidata.EarthquakeData
import timber.log.Timber

class EarthquakeDataApi @Inject constructor(
    app: Application,
) : TenkijpApi<Unit, EarthquakeData>(app) {
    /**
     * The non-null return narrows the nullable result declared by TenkijpApi, so callers holding
     * this class get EarthquakeData directly.
     */
    override suspend fun request(unit: Unit): EarthquakeData {
        Timber.d("request EarthquakeData")
        return ApiServiceFactory.create(SAKURA_STATIC_BASE_URL).requestEarthquakeData()
    }
}
