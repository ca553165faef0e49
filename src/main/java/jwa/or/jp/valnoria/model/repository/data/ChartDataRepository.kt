/*
 * Supplies chart data paired with a GotDataFrom value that tells its source.
 */
package jwa.or.jp.valnoria.model.repository.data

import jwa.or.jp.valnoria.model.data.ChartData

interface ChartDataRepository {
    suspend fun getChartData(): Pair<StoreToDbAfterFetchFromApiBaseRepository.GotDataFrom, ChartData>
}
