/*
 * Loads forecaster diary reading data for the given parameters by forwarding them to an API object
 * held by the repository.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import android.app.Application
import jwa.or.jp.valnoria.others.model.api.each.ReadingForecasterDiaryDataApi
import jwa.or.jp.valnoria.others.model.data.apidata.ForecasterDiaryApiParams
import jwa.or.jp.valnoria.others.model.data.apidata.ReadingDataV2

class ReadingForecasterDiaryDataRepositoryImpl(
    app: Application,
    private val readingForecasterDiaryDataApi: ReadingForecasterDiaryDataApi = ReadingForecasterDiaryDataApi(app)
) : ReadingForecasterDiaryDataRepository {

    override suspend fun getReadingForecasterDiaryData(params: ForecasterDiaryApiParams): ReadingDataV2 {
        // Returns the API's decoded response as is, with no caching or mapping.
        return readingForecasterDiaryDataApi.request(params)
    }
}
