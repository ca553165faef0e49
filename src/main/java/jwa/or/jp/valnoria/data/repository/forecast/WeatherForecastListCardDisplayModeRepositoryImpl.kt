/*
 * Keeps the forecast list card display mode as one boolean preference. COMPACT is written as true
 * and any other mode as false, and read maps true back to COMPACT and false to FULL.
 */
package jwa.or.jp.valnoria.data.repository.forecast

import jwa.or.jp.valnoria.data.datasource.preference.PreferenceDataSource
import jwa.or.jp.valnoria.data.datasource.preference.key.AppPrefs
import unnamed.WeatherForecastListCardDisplayMode
import unnamed.WeatherForecastListCardDisplayModeRepository

class WeatherForecastListCardDisplayModeRepositoryImpl(
    private val preferenceDataSource: PreferenceDataSource
) : WeatherForecastListCardDisplayModeRepository {

    override suspend fun read(): Result<WeatherForecastListCardDisplayMode?> = runCatching {
        // 未設定なら null のまま返す
        preferenceDataSource.get(AppPrefs.IsWeatherForecastListCardCompactPrefs)?.let { isCompact ->
            if (isCompact) WeatherForecastListCardDisplayMode.COMPACT else WeatherForecastListCardDisplayMode.FULL
        }
    }

    /**
     * Because only COMPACT is stored as true, any mode other than COMPACT reads back as FULL once
     * it has been saved.
     */
    override suspend fun update(mode: WeatherForecastListCardDisplayMode): Result<Unit> = runCatching {
        preferenceDataSource.put(
            AppPrefs.IsWeatherForecastListCardCompactPrefs,
            mode == WeatherForecastListCardDisplayMode.COMPACT
        )
    }
}
