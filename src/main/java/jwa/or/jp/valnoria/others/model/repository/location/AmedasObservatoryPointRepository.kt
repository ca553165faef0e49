/*
 * Declares a suspending lookup from one AMeDAS point to its observatory points, with failures
 * returned as values.
 */
package jwa.or.jp.valnoria.others.model.repository.location

import app.weather.model.AmedasObservatoryPointModel
import app.weather.model.AmedasPointModel

/**
 * AMeDAS observatory points.
 */
interface AmedasObservatoryPointRepository {
    suspend fun read(point: AmedasPointModel): Result<List<AmedasObservatoryPointModel>>
}
