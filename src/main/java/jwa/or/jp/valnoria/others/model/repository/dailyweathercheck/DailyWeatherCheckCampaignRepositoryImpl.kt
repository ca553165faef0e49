/*
 * Loads the daily weather check campaign from Firebase Remote Config. It first fetches and
 * activates the config on the IO dispatcher, then reads the campaign JSON string and parses it
 * with Gson into the remote-config data class. That data is then mapped to the domain model, with
 * the start and end strings parsed into LocalDateTime. A failed fetch, an empty value, malformed
 * JSON or an unparsable date all come back as a failed Result.
 */
package jwa.or.jp.valnoria.others.model.repository.dailyweathercheck

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.gson.Gson
import jwa.or.jp.valnoria.others.model.data.DailyWeatherCheckCampaignModel
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.remoteconfig.data.DailyWeatherCheckCampaignRemoteConfigData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await
import timber.log.Timber
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject

class DailyWeatherCheckCampaignRepositoryImpl @Inject constructor() : DailyWeatherCheckCampaignRepository {
    companion object {
        /**
         * The expected form is a four-digit year, then a two-digit month and day, a space, and a
         * 24-hour hour and minute, with no time zone.
         */
        private const val DATE_FORMAT = "yyyyMMdd HH:mm"
    }

    /**
     * A single Gson instance is reused for every read.
     */
    private val gson = Gson()

    private fun toDailyWeatherCheckCampaignModel(
        remoteConfigData: DailyWeatherCheckCampaignRemoteConfigData,
    ): DailyWeatherCheckCampaignModel {
        // Banner URL, size and link are copied through unchanged; only the two dates are
        // converted.
        return DailyWeatherCheckCampaignModel(
            bannerImageURL = remoteConfigData.bannerImage,
            bannerImageSize = DailyWeatherCheckCampaignModel.ImageSize(
                width = remoteConfigData.bannerImageWidth,
                height = remoteConfigData.bannerImageHeight
            ),
            bannerLink = remoteConfigData.bannerLink,
            startDate = toLocalDate(remoteConfigData.startDate),
            endDate = toLocalDate(remoteConfigData.endDate)
        )
    }

    /**
     * LocalDateTime.parse throws DateTimeParseException unless the whole string matches
     * DATE_FORMAT. read catches that and returns it as a failure.
     */
    private fun toLocalDate(dateString: String): LocalDateTime {
        val formatter = DateTimeFormatter.ofPattern(DATE_FORMAT)
        return LocalDateTime.parse(dateString, formatter)
    }

    override suspend fun read(): Result<DailyWeatherCheckCampaignModel> {
        return runCatching {
            // Remote Config をフェッチして有効化する
            withContext(Dispatchers.IO) {
                // await suspends until the Firebase task completes and throws if it fails. When
                // updated is false, the values that were already active are still read below.
                val updated = Firebase.remoteConfig.fetchAndActivate().await()
                Timber.d("Firebase Remote Config updated: $updated")

                // Remote Config から取得したデータをデータモデルに変換して返却する
                val json = Firebase.remoteConfig.getString(
                    FirebaseManager.eRemoteConfigKey.DAILY_WEATHER_CHECK_CAMPAIGN_INFO.keyString
                )

                // An empty value is turned into an explicit failure here rather than being handed
                // to Gson.
                if (json.isNotEmpty()) {
                    toDailyWeatherCheckCampaignModel(
                        gson.fromJson(
                            json,
                            DailyWeatherCheckCampaignRemoteConfigData::class.java
                        )
                    )
                } else {
                    throw IllegalArgumentException("Campaign data is empty")
                }
            }
        }
    }
}
