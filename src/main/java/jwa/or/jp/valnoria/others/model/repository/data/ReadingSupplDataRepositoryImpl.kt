/*
 * Loads supplementary reading data for an index by forwarding it to an API object held by the
 * repository.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import android.app.Application
import jwa.or.jp.valnoria.others.model.api.each.ReadingSupplDataApi
import jwa.or.jp.valnoria.others.model.data.apidata.ReadingDataV2

class ReadingSupplDataRepositoryImpl(
    app: Application,
    private val readingSupplDataApi: ReadingSupplDataApi = ReadingSupplDataApi(app)
) : ReadingSupplDataRepository {

    override suspend fun getReadingSupplData(index: Int): ReadingDataV2 {
        // The index goes to the API unchanged; no range check happens here.
        return readingSupplDataApi.request(index)
    }
}
