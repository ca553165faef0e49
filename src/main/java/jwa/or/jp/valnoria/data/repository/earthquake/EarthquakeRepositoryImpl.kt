/*
 * Fetches earthquake data for an offset and maps it to EarthquakeItem values, capturing any
 * failure in a Result. The optional display entry comes first and is flagged with isDisplayInfo
 * true. The list entries follow, flagged false. Entries without a permalink are dropped, and blank
 * text fields become null.
 */
package jwa.or.jp.valnoria.data.repository.earthquake

import jwa.or.jp.valnoria.data.api.each.EarthquakeDataApi
import jwa.or.jp.valnoria.data.apidata.EarthquakeData
import unnamed.EarthquakeItem
import unnamed.EarthquakeLevel
import jwa.or.jp.valnoria.others.model.repository.earthquake.EarthquakeRepository

class EarthquakeRepositoryImpl(
    private val earthquakeDataApi: EarthquakeDataApi
) : EarthquakeRepository {
    private fun toDomain(entry: EarthquakeData.Entry, isDisplayInfo: Boolean): EarthquakeItem? {
        // A blank permalink returns null, which the list mapper discards through mapNotNull.
        val id = entry.permalink.takeIf { !it.isBlank() } ?: return null
        val centerName = entry.centerName.takeIf { !it.isBlank() }
        val occurDatetime = entry.outbreakDatetime.takeIf { !it.isBlank() }
        // This holds the maxLevel code. A code that matches no EarthquakeLevel maps to Level0,
        // while a blank code leaves the intensity null.
        val minIntensity = entry.maxLevel.takeIf { !it.isBlank() }
        // Unknown level codes fall back to Level0
        val maxIntensity = minIntensity?.let { maxLevel ->
            EarthquakeLevel.levels.find { it.code == maxLevel } ?: EarthquakeLevel.Level0
        }
        val magnitude = entry.magnitude.takeIf { !it.isBlank() }
        val announcedTime = entry.headlineText.takeIf { !it.isBlank() }
        val comment = entry.forecastComment.takeIf { !it.isBlank() }
        val image = entry.image.takeIf { !it.isBlank() }

        return EarthquakeItem(
            isDisplayInfo = isDisplayInfo,
            centerName = centerName,
            occurDatetime = occurDatetime,
            minIntensity = maxIntensity,
            magnitude = magnitude,
            headlineText = announcedTime,
            forecastComment = comment,
            imageUrl = image,
            id = id
        )
    }

    private fun toDomain(data: EarthquakeData): List<EarthquakeItem> {
        val allEntries = mutableListOf<Pair<EarthquakeData.Entry, Boolean>>()

        // Added first, so the display entry, when present, leads the result list.
        data.displayEntry?.let {
            allEntries.add(Pair(it, true))
        }

        allEntries.addAll(
            data.entryList.map {
                Pair(it, false)
            }
        )

        return allEntries.mapNotNull {
            toDomain(it.first, it.second)
        }
    }
    
    override suspend fun read(offset: Int): Result<List<EarthquakeItem>> {
        // Exceptions from the request or the mapping become Result.failure instead of being thrown
        // to the caller.
        return runCatching {
            val data = earthquakeDataApi.request(offset)

            toDomain(data)
        }
    }
}
