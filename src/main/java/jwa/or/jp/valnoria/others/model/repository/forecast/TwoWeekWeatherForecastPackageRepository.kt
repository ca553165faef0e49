/*
 * Suspend contract that reads a TwoWeekWeatherForecastPackageModel by point id. Unlike the point
 * package, its success value is non-null.
 */
package jwa.or.jp.valnoria.others.model.repository.forecast

import jwa.or.jp.valnoria.others.model.repository.data.TwoWeekWeatherForecastPackageModel

interface TwoWeekWeatherForecastPackageRepository {
    suspend fun read(pointId: Int): Result<TwoWeekWeatherForecastPackageModel>
}
