/*
 * Forwards an AmedasPointData to AmedasLiveSummaryApi and returns its result unchanged. The
 * injected constructor takes a ready API, while the secondary one builds the API from an
 * Application.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import android.app.Application
import javax.inject.Inject
import jwa.or.jp.valnoria.others.model.api.each.AmedasLiveSummaryApi
import jwa.or.jp.valnoria.others.model.data.AmedasPointData
import jwa.or.jp.valnoria.others.model.data.apidata.AmedasLiveSummaryApiData

class AmedasLiveSummaryRepositoryImpl @Inject constructor(
    private val amedasLiveSummaryApi: AmedasLiveSummaryApi,
) : AmedasLiveSummaryRepository {
    constructor(app: Application) : this(AmedasLiveSummaryApi(app = app))

    /**
     * Nothing is cached or caught here, so request errors reach the caller.
     */
    override suspend fun getAmedasLiveSummaryData(data: AmedasPointData): AmedasLiveSummaryApiData {
        return amedasLiveSummaryApi.request(data)
    }
}
