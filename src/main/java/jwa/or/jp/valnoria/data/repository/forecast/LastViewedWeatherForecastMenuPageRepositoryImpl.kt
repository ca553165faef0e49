/*
 * Keeps the last viewed forecast menu page in preferences as a JSON string. It decodes that string
 * on read and encodes it on update, using the injected Json and the type's serializer.
 */
package jwa.or.jp.valnoria.data.repository.forecast

import jwa.or.jp.valnoria.data.datasource.preference.PreferenceDataSource
import jwa.or.jp.valnoria.data.datasource.preference.key.AppPrefs
import kotlinx.serialization.json.Json
import unnamed.LastViewedWeatherForecastMenuPage
import unnamed.LastViewedWeatherForecastMenuPageRepository

class LastViewedWeatherForecastMenuPageRepositoryImpl(
    private val preferenceDataSource: PreferenceDataSource,
    private val json: Json
) : LastViewedWeatherForecastMenuPageRepository {

    /**
     * Yields success(null) when nothing is stored, and a decode failure on malformed JSON comes
     * back as a failed Result instead of being thrown.
     */
    override suspend fun read(): Result<LastViewedWeatherForecastMenuPage?> = runCatching {
        preferenceDataSource.get(AppPrefs.LastViewedWeatherForecastMenuPagePrefs)?.let {
            json.decodeFromString(LastViewedWeatherForecastMenuPage.serializer(), it)
        }
    }

    override suspend fun update(sharedPrefs: LastViewedWeatherForecastMenuPage): Result<Unit> = runCatching {
        json.encodeToString(LastViewedWeatherForecastMenuPage.serializer(), sharedPrefs).let {
            preferenceDataSource.put(AppPrefs.LastViewedWeatherForecastMenuPagePrefs, it)
        }
    }


}
