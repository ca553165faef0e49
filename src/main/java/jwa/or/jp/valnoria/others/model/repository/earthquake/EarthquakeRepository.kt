/*
 * Reads earthquake entries one page at a time, as a list inside a Result.
 */
package jwa.or.jp.valnoria.others.model.repository.earthquake

import app.earthquake.model.EarthquakeModel

/**
 * Earthquake information.
 */
interface EarthquakeRepository {
    suspend fun read(page: Int): Result<List<EarthquakeModel>>
}
