/*
 * Fetches ChartData with a single Unit-argument request on a ChartDataApi, which defaults to one
 * built from the Application.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import android.app.Application
import jwa.or.jp.valnoria.others.model.api.each.ChartDataApi
import jwa.or.jp.valnoria.others.model.data.apidata.ChartData

class ChartDataRepositoryImpl(
    app: Application,
    private val chartDataApi: ChartDataApi = ChartDataApi(app)
) : ChartDataRepository {

    override suspend fun getChartData(): ChartData {
        return chartDataApi.request(Unit)
    }
}
