/*
 * Fetches EarthquakeData with one Unit-argument request on an EarthquakeDataApi, which is created
 * from the Application by default. Errors reach the caller unchanged.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import android.app.Application
import jwa.or.jp.valnoria.others.model.api.each.EarthquakeDataApi
import jwa.or.jp.valnoria.others.model.data.apidata.EarthquakeData

class EarthquakeDataRepositoryImpl(
    app: Application,
    private val earthquakeDataApi: EarthquakeDataApi = EarthquakeDataApi(app)
) : EarthquakeDataRepository {

    override suspend fun getEarthquakeData(): EarthquakeData {
        return earthquakeDataApi.request(Unit)
    }
}
