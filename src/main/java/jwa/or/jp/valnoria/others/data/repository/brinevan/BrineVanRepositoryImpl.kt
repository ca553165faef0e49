/*
 * Reads a JSON campaign setting from Firebase Remote Config, decodes it, checks it and turns it
 * into a BrineVanModel. read wraps the whole chain in runCatching. A malformed JSON value, an
 * empty URL field, an unknown date shape or any other exception in the chain therefore becomes a
 * failed Result and is not thrown to the caller.
 */
package jwa.or.jp.valnoria.others.data.repository.brinevan

import brinevan.BrineVanModel
import brinevan.PrefectureSelection
import jwa.or.jp.valnoria.others.model.repository.brinevan.BrineVanRepository
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import jwa.or.jp.valnoria.others.model.data.BrineVanV2Data
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import app.weather.model.PrefectureType
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

internal class BrineVanRepositoryImpl : BrineVanRepository {

    // Json instance
    private val json = Json {
        configureJson()
    }

    // JSON Configuration
    private fun JsonBuilder.configureJson() {
        // Lets the Remote Config JSON carry fields that BrineVanV2Data does not declare without
        // making the decode fail.
        ignoreUnknownKeys = true
    }

    // Transform BrineVanV2Data to domain model
    private fun BrineVanV2Data.toBrineVan(): BrineVanModel {
        // Only empty strings are rejected here; a value made of spaces alone passes this check and
        // reaches the model.
        if (!backgroundImageUrl.isNotEmpty()) throw IllegalArgumentException("Background image URL is required")
        if (!bannerImageUrl.isNotEmpty()) throw IllegalArgumentException("Banner image URL is required")
        if (!bannerUrl.isNotEmpty()) throw IllegalArgumentException("Banner URL is required")

        val prefectureSelection = when {
            targetPrefs.isEmpty() -> PrefectureSelection.AllPrefectures
            else -> {
                // Names that PrefectureType.fromName cannot resolve are dropped. If none resolve,
                // for example a list holding only unknown names, the selection falls back to
                // AllPrefectures, just as it does for an empty list.
                val prefectures = targetPrefs.mapNotNull { PrefectureType.fromName(it) }
                if (prefectures.isEmpty()) {
                    PrefectureSelection.AllPrefectures
                } else {
                    PrefectureSelection.Prefectures(prefectures)
                }
            }
        }

        return BrineVanModel(
            unitId = unitId,
            backgroundImageUrl = backgroundImageUrl,
            bannerImageUrl = bannerImageUrl,
            bannerUrl = bannerUrl,
            prefecture = prefectureSelection,
            startDate = parseDateTime(startDate),
            endDate = parseDateTime(endDate)
        )
    }

    // Parse datetime string to LocalDateTime
    private fun parseDateTime(dateTimeString: String): LocalDateTime {
        // Expects eight digits for year, month and day, one space, then 24-hour hours and minutes.
        // Any other shape throws DateTimeParseException, which read turns into a failure.
        val formatter = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm")
        return LocalDateTime.parse(dateTimeString, formatter)
    }

    override suspend fun read(): Result<BrineVanModel> {
        return runCatching {
            // Retrieve JSON string from Remote Config
            val configString = Firebase.remoteConfig
                .getString(FirebaseManager.eRemoteConfigKey.BACKGROUND_JACK_V2.keyString)

            // Deserialize to BrineVanV2Data
            val brineVanData = json.decodeFromString(
                BrineVanV2Data.serializer(),
                configString
            )

            // Transform to domain model
            brineVanData.toBrineVan()
        }
    }
}
