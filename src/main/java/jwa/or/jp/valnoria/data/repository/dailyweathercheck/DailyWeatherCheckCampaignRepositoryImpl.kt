/*
 * Reads a campaign definition kept as JSON text under a remote preference key and turns it into a
 * DailyWeatherCheckCampaignModel. read switches to the IO dispatcher, fetches the string and hands
 * it with the CampaignResponse serializer to json.b. The mapping then parses the two display
 * timestamps with the "yyyyMMdd HH:mm" pattern. Any exception along the way, including the
 * empty-text case, ends as a failed Result instead of propagating.
 */
package jwa.or.jp.valnoria.data.repository.dailyweathercheck

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import unnamed.CampaignPeriod
import unnamed.CampaignResponse
import jwa.or.jp.valnoria.others.model.data.DailyWeatherCheckCampaignModel
import jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.DailyWeatherCheckCampaignRepository
import unnamed.RemotePreferences
import kotlinx.serialization.json.Json

class DailyWeatherCheckCampaignRepositoryImpl(
    private val json: Json,
    private val remotePreferences: RemotePreferences,
) : DailyWeatherCheckCampaignRepository {
    override suspend fun read(): Result<DailyWeatherCheckCampaignModel> {
        return runCatching {
            withContext(Dispatchers.IO) {
                val jsonText =
                    remotePreferences.getString("daily_weather_check_campaign_info")
                // An empty string counts as missing data, and the throw below is turned into a
                // failure by the surrounding runCatching.
                if (jsonText.isNotEmpty()) {
                    json.b(CampaignResponse.serializer(), jsonText).let {
                        toDailyWeatherCheckCampaignModel(it)
                    }
                } else {
                    throw IllegalArgumentException("Campaign data is empty")
                }

            }
        }
    }

    companion object {
        private const val DATE_FORMAT = "yyyyMMdd HH:mm"
    }

    private fun toDailyWeatherCheckCampaignModel(dto: CampaignResponse): DailyWeatherCheckCampaignModel {
        return dto.run {
            DailyWeatherCheckCampaignModel(
                winners = winners,
                period = CampaignPeriod(periodFrom, periodTo),
                title = title,
                showAtFrom = toLocalDate(showAtFrom),
                showAtEnd = toLocalDate(showAtEnd)
            )
        }
    }

    /**
     * A new formatter is built on each call; input must be eight digits, a space, then hours and
     * minutes, or parse throws and the whole read fails.
     */
    private fun toLocalDate(s: String): LocalDateTime {
        val formatter = DateTimeFormatter.ofPattern(DATE_FORMAT)
        return LocalDateTime.parse(s, formatter)
    }
}
