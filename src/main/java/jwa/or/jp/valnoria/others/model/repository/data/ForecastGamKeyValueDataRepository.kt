/*
 * Suspend contract that returns the ForecastGamKeyValueData for a PointData directly, with no
 * Result or null case.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.data.apidata.ForecastGamKeyValueData

interface ForecastGamKeyValueDataRepository {
    suspend fun getForecastGamKeyValueData(pointData: PointData): ForecastGamKeyValueData
}
