/*
 * Reads national articles with a single API request and flattens the response's recent entry and
 * its entry list into one list of models. Entries whose coordinates are not integers or whose body
 * is empty are skipped. Any thrown error becomes a failed Result through runCatching.
 */
package jwa.or.jp.valnoria.data.repository.article

import jwa.or.jp.valnoria.data.api.each.ReadingDataApi
import unnamed.Coordinate
import unnamed.EntryData
import unnamed.EntryType
import unnamed.NationalArticleModel
import unnamed.NationalArticleRepository
import unnamed.NationalArticleType
import unnamed.NationalRequest

internal class NationalArticleRepositoryImpl(
    private val readingDataApi: ReadingDataApi,
) : NationalArticleRepository {

    private fun EntryData.toNationalArticleModel(): NationalArticleModel? {
        val startCoordinate = Coordinate(
            startX.toIntOrNull() ?: return null,
            startY.toIntOrNull() ?: return null)
        val endCoordinate = Coordinate(
            endX.toIntOrNull() ?: return null,
            endY.toIntOrNull() ?: return null)

        return NationalArticleModel(
            type = when (type) {
                // Only FORECASTER_DIARY maps to point explanation; every other entry type, SUPPL
                // included, becomes a seasonal topic.
                EntryType.FORECASTER_DIARY -> NationalArticleType.POINT_EXPLANATION
                else -> NationalArticleType.SEASONAL_TOPIC
            },
            body = body.takeIf { it.isNotEmpty() } ?: return null,
            title = title,
            image = image.takeIf { imageFlag == "1" },
            thumbnail = thumbnail.takeIf { thumbnailFlag == "1" },
            linkUrl = link.takeIf { linkFlag == "1" },
            caption = caption.takeIf { captionFlag == "1" },
            publishedDateTime = date,
            startCoordinate = startCoordinate,
            endCoordinate = endCoordinate,
        )
    }

    override suspend fun read(): Result<List<NationalArticleModel>> = runCatching {
        readingDataApi.request(NationalRequest).let { response ->
            buildList<NationalArticleModel> {
                // The recent entry is added first, so it leads the list. It is not checked against
                // entries, so if it also appears there it is listed twice.
                response.recentEntry.toNationalArticleModel()?.let {
                    add(it)
                }
                addAll(response.entries.mapNotNull { it.toNationalArticleModel() })
            }
        }
    }
}
