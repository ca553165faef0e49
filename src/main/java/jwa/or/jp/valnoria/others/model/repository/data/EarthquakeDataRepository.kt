/*
 * Suspend contract that returns EarthquakeData directly, with no Result or null case.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import jwa.or.jp.valnoria.others.model.data.apidata.EarthquakeData

interface EarthquakeDataRepository {
    suspend fun getEarthquakeData(): EarthquakeData
}
