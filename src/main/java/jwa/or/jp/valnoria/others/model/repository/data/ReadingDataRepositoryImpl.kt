/*
 * Fetches reading data for a list of forecast points by passing the list to ReadingDataApi, which
 * is built from the Application unless one is supplied.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import android.app.Application
import jwa.or.jp.valnoria.others.model.api.each.ReadingDataApi
import jwa.or.jp.valnoria.others.model.data.apidata.ReadingData
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.ForecastPointEntityV2

class ReadingDataRepositoryImpl(
    app: Application,
    private val readingDataApi: ReadingDataApi = ReadingDataApi(app)
) : ReadingDataRepository {
    /**
     * Returns the api's result unchanged, including null.
     */
    override suspend fun getReadingData(list: List<ForecastPointEntityV2>): ReadingData? {
        return readingDataApi.request(list)
    }
}
