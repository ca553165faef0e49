/*
 * Suspend contract that reads a list of DailyWeatherCheckInformationModel entries, wrapped in a
 * Result.
 */
package jwa.or.jp.valnoria.others.model.repository.dailyweathercheck

import jwa.or.jp.valnoria.others.model.data.DailyWeatherCheckInformationModel

interface DailyWeatherCheckInformationRepository {
    suspend fun read(): Result<List<DailyWeatherCheckInformationModel>>
}
