/*
 * Reads a list of information links kept as JSON text under a remote preference key and wraps them
 * in a DailyWeatherCheckInformationResult. read fetches the string on the IO dispatcher, hands it
 * with the InformationResponse serializer to json.b, and maps each item. A bad link type is
 * handled per item, which is logged and dropped. An empty string, a failure in json.b, or a
 * malformed showAtFrom or showAtEnd fails the whole Result.
 */
package jwa.or.jp.valnoria.data.repository.dailyweathercheck

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

import unnamed.DailyWeatherCheckInformation
import jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.DailyWeatherCheckInformationRepository
import unnamed.DailyWeatherCheckInformationResult
import unnamed.InformationResponse
import unnamed.LinkType
import unnamed.RemotePreferences
import kotlinx.serialization.json.Json

class DailyWeatherCheckInformationRepositoryImpl(
    private val json: Json,
    private val remotePreferences: RemotePreferences,
) : DailyWeatherCheckInformationRepository {
    override suspend fun read(): Result<DailyWeatherCheckInformationResult> {
        return runCatching {
            withContext(Dispatchers.IO) {
                val jsonText =
                    remotePreferences.getString("daily_weather_check_information")

                if (jsonText.isNotEmpty()) {
                    json.b(InformationResponse.serializer(), jsonText).let {
                        DailyWeatherCheckInformationResult(toDailyWeatherCheckInformationModel(it))
                    }
                } else {
                    throw IllegalArgumentException("Information data is empty")
                }
            }
        }
    }

    private fun toDailyWeatherCheckInformationModel(response: InformationResponse): List<DailyWeatherCheckInformation> {
        return response.items.map {
            val link = it.title
            val url = it.url
            val linkTypeName = it.linkType
            // Only the link-type lookup sits inside this runCatching. Date parsing in the success
            // branch runs outside it, so a malformed date throws out of map and fails read
            // entirely.
            runCatching {
                toDailyWeatherCheckInformationLinkType(linkTypeName)
            }.fold({ linkType ->
                DailyWeatherCheckInformation(
                    title = link,
                    url = url,
                    type = linkType,
                    showAtFrom = toLocalDate(it.showAtFrom),
                    showAtEnd = toLocalDate(it.showAtEnd),
                )
            }, { throwable ->
                Timber.e(throwable, "Failed to parse link type: $linkTypeName")
                // Null marks the item for removal by filterNotNull, and the remaining items keep
                // their order. For example, three items with a middle type of "video" yield a
                // two-element list.
                null
            })
        }.filterNotNull()
    }

    private fun toDailyWeatherCheckInformationLinkType(s: String): LinkType {
        // Matching is exact and case-sensitive, so "Internal" or "internal " falls to the else
        // branch.
        return when (s) {
            "internal" -> LinkType.INTERNAL
            "external" -> LinkType.EXTERNAL
            else -> {
                // An unknown type drops the entry from the list
                throw IllegalArgumentException("Unknown link type: $s")
            }
        }
    }

    /**
     * Uses the same pattern as the campaign parser, and a new formatter is built on each call.
     */
    private fun toLocalDate(s: String): LocalDateTime {
        val formatter = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm")
        return LocalDateTime.parse(s, formatter)
    }
}
