/*
 * Loads the daily weather check notices from Firebase Remote Config and turns them into models.
 * read() fetches and activates the config, takes the JSON string stored under the daily weather
 * check key, and parses it with Gson into the remote config data class. Each content entry then
 * becomes one model, with its start and end strings parsed to LocalDateTime. Any failure, whether
 * fetch, empty value, JSON or date parsing, comes back as a failed Result rather than a thrown
 * exception.
 */
package jwa.or.jp.valnoria.others.model.repository.dailyweathercheck

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.gson.Gson
import jwa.or.jp.valnoria.others.model.data.DailyWeatherCheckInformationModel
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.remoteconfig.data.DailyWeatherCheckInformationRemoteConfigData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject

class DailyWeatherCheckInformationRepositoryImpl @Inject constructor(
) : DailyWeatherCheckInformationRepository {

    private val gson = Gson()

    private fun toDailyWeatherCheckInformationModel(
        data: DailyWeatherCheckInformationRemoteConfigData
    ): List<DailyWeatherCheckInformationModel> = data.contents.map { content ->
        DailyWeatherCheckInformationModel(
            text = content.text,
            link = content.link,
            linkType = content.linkType,
            startDate = toLocalDate(content.startDate),
            endDate = toLocalDate(content.endDate)
        )
    }

    /**
     * The input must be eight date digits, a space, then hour and minute in HH:mm form. A string
     * missing the time part throws DateTimeParseException, which read() reports as a failure.
     */
    private fun toLocalDate(value: String): LocalDateTime =
        LocalDateTime.parse(value, DateTimeFormatter.ofPattern("yyyyMMdd HH:mm"))

    override suspend fun read(): Result<List<DailyWeatherCheckInformationModel>> = runCatching {
        withContext(Dispatchers.IO) {
            // The await suspends until the fetch finishes. The flag only shows whether new values
            // were activated, so the read below goes ahead either way and uses whatever values are
            // active.
            val activated = Firebase.remoteConfig.fetchAndActivate().await()
            Timber.d("Firebase Remote Config updated: $activated")
            val value = Firebase.remoteConfig.getString(
                FirebaseManager.eRemoteConfigKey.DAILY_WEATHER_CHECK_INFORMATION.keyString
            )
            // require throws IllegalArgumentException, which runCatching turns into a failed
            // Result so that Gson never parses an empty value.
            require(value.isNotEmpty()) { "Information data is empty" }
            toDailyWeatherCheckInformationModel(
                gson.fromJson<DailyWeatherCheckInformationRemoteConfigData>(
                    value,
                    DailyWeatherCheckInformationRemoteConfigData::class.java
                )
            )
        }
    }
}
