/*
 * Fetches earthquake data from the API and turns it into a list of EarthquakeModel, with any
 * thrown exception wrapped in a Result. The single displayEntry comes first and is flagged
 * isLargeWithinOneHour. Each entry of entryList follows, flagged false. Entries whose permalink is
 * null or blank are dropped, so the list can be shorter than 1 + entryList.size.
 */
package jwa.or.jp.valnoria.others.data.repository.earthquake

import app.earthquake.model.EarthquakeModel
import jwa.or.jp.valnoria.others.model.repository.earthquake.EarthquakeRepository
import jwa.or.jp.valnoria.others.model.api.each.EarthquakeDataApi
import jwa.or.jp.valnoria.others.model.data.apidata.EarthquakeData

class EarthquakeRepositoryImpl(
    private val earthquakeDataApi: EarthquakeDataApi
) : EarthquakeRepository {
    override suspend fun read(page: Int): Result<List<EarthquakeModel>> {
        // A failure of the request or of the mapping becomes Result.failure instead of being
        // thrown to the caller.
        return runCatching {
            earthquakeDataApi.request(Unit).mapEntries()
        }
    }

    private fun EarthquakeData.mapEntries(): List<EarthquakeModel> {
        val entries = mutableListOf<Pair<EarthquakeData.Entry, Boolean>>()
        entries.add(displayEntry to true)
        entries.addAll(entryList.map { it to false })

        // Entries without a permalink are skipped
        return entries.mapNotNull { (entry, isLargeWithinOneHour) ->
            val permalink = entry.permalink.takeIf { !it.isNullOrBlank() } ?: return@mapNotNull null
            // Each optional text field is null when blank, and Scale.fromString is called only for
            // a non-blank maxLevel.
            EarthquakeModel(
                isLargeWithinOneHour = isLargeWithinOneHour,
                epicenter = entry.centerName.takeIf { !it.isNullOrBlank() },
                time = entry.outbreakDatetime.takeIf { !it.isNullOrBlank() },
                scale = entry.maxLevel.takeIf { !it.isNullOrBlank() }?.let { EarthquakeModel.Scale.fromString(it) },
                magnitude = entry.magnitude.takeIf { !it.isNullOrBlank() },
                headline = entry.headlineText.takeIf { !it.isNullOrBlank() },
                description = entry.forecastComment.takeIf { !it.isNullOrBlank() },
                thumbnailUrl = entry.image.takeIf { !it.isNullOrBlank() },
                informationUrl = permalink
            )
        }
    }
}
