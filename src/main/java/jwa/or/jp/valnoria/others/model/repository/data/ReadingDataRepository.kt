/*
 * Suspend contract that takes a list of ForecastPointEntityV2 rows and returns ReadingData for
 * them, or null.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import jwa.or.jp.valnoria.others.model.data.apidata.ReadingData
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.ForecastPointEntityV2

interface ReadingDataRepository {
    suspend fun getReadingData(forecastPointEntityList: List<ForecastPointEntityV2>): ReadingData?
}
