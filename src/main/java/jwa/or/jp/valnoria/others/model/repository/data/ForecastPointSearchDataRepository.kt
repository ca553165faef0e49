/*
 * Suspend contract that returns ForecastPointSearchApiData directly. Its getData call takes no
 * arguments.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import jwa.or.jp.valnoria.others.model.data.apidata.ForecastPointSearchApiData

interface ForecastPointSearchDataRepository {
    suspend fun getData(): ForecastPointSearchApiData
}
