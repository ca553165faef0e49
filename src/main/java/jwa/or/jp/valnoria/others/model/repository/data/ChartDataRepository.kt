/*
 * Suspend contract that returns ChartData directly, with no Result or null case.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import jwa.or.jp.valnoria.others.model.data.apidata.ChartData

interface ChartDataRepository {
    suspend fun getChartData(): ChartData
}
