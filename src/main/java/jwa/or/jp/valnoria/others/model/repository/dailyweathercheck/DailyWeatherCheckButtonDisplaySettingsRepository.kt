/*
 * Suspend contract to read, update and delete one Boolean setting, with each call returning a
 * Result.
 */
package jwa.or.jp.valnoria.others.model.repository.dailyweathercheck

interface DailyWeatherCheckButtonDisplaySettingsRepository {
    suspend fun delete(): Result<Unit>

    suspend fun read(): Result<Boolean>

    suspend fun update(enabled: Boolean): Result<Unit>
}
