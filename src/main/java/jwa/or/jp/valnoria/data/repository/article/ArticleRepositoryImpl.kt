/*
 * Turns entry data fetched through three reading APIs into article models. The first read picks
 * the diary or supplementary API by request kind and returns a flat list. The second fetches one
 * day's data and sorts it into topic lists. Both wrap the whole call in runCatching, so any thrown
 * error becomes a failed Result instead of propagating, and entries that cannot be converted are
 * dropped without being reported.
 */
package jwa.or.jp.valnoria.data.repository.article

import jwa.or.jp.valnoria.data.api.each.DaysReadingDataApi
import jwa.or.jp.valnoria.data.api.each.ReadingForecasterDiaryDataApi
import jwa.or.jp.valnoria.data.api.each.ReadingSupplDataApi
import jwa.or.jp.valnoria.data.apidata.DaysReadingData
import jwa.or.jp.valnoria.data.apidata.ForecasterDiaryApiParams
import article.ArticleModel
import jwa.or.jp.valnoria.others.model.repository.article.ArticleRepository
import unnamed.ArticleRequest
import app.article.ArticleTopics
import unnamed.DaysRequest
import unnamed.EntryData
import unnamed.EntryType
import unnamed.ForecasterDiaryRequest
import unnamed.Point
import unnamed.SupplRequest
import unnamed.TypedArticle

/**
 * A repository that allows for reading a list of articles.
 */
internal class ArticleRepositoryImpl(
    private val readingForecasterDiaryDataApi: ReadingForecasterDiaryDataApi,
    private val readingSupplDataApi: ReadingSupplDataApi,
    private val daysReadingDataApi: DaysReadingDataApi
) : ArticleRepository {
    /**
     * Returns null, so callers drop the entry, if any of the four coordinate strings is not an
     * integer or the body is empty; for example, a startX of "12a" yields null. Each optional
     * field is kept only when its flag is exactly "1", so "0", "" or "true" all give null.
     */
    private fun EntryData.toArticleModel(): ArticleModel? {
        val startPoint =
            Point(
                startX.toIntOrNull() ?: return null,
                startY.toIntOrNull() ?: return null)
        val endPoint =
            Point(
                endX.toIntOrNull() ?: return null,
                endY.toIntOrNull() ?: return null)

        return ArticleModel(
            body = body.takeIf { it.isNotEmpty() } ?: return null,
            title = title,
            image = image.takeIf { imageFlag == "1" },
            thumbnail = thumbnail.takeIf { thumbnailFlag == "1" },
            linkUrl = link.takeIf { linkFlag == "1" },
            publishedDateTime = date,
            caption = caption.takeIf { captionFlag == "1" },
            startPoint = startPoint,
            endPoint = endPoint
        )
    }

    // groups the articles of DaysReadingData by entry type
    private fun DaysReadingData.toArticleTopics(): ArticleTopics =
        entryDataList
            .mapNotNull { entryData ->
            entryData.toArticleModel()?.let { TypedArticle(entryData.type, it) }
            }
            .groupBy({ it.type }, { it.article })
        .let { mergedArticles ->
            ArticleTopics(
                pointExplanation = mergedArticles[EntryType.FORECASTER_DIARY].orEmpty(),
                seasonalTopics = mergedArticles[EntryType.SUPPL].orEmpty(),
            )
        }

    /**
     * The when has no else branch, so it compiles only if these two cases cover every
     * ArticleRequest. A non-numeric diary id makes toInt throw, which runCatching turns into a
     * failed Result.
     */
    override suspend fun read(request: ArticleRequest, coordinateType: Int): Result<List<ArticleModel>> = runCatching {
        when (request) {
            is ForecasterDiaryRequest ->
                readingForecasterDiaryDataApi.request(
                    ForecasterDiaryApiParams(request.id.value.toInt(), coordinateType))

            is SupplRequest -> readingSupplDataApi.request(coordinateType)
        }.entryDataList.mapNotNull { it.toArticleModel() }
    }

    /**
     * A topic with no matching entries gets an empty list rather than null, and entries of any
     * other type are discarded.
     */
    override suspend fun read(request: DaysRequest): Result<ArticleTopics> = runCatching {
        daysReadingDataApi.request(
            params = request.date).toArticleTopics()
    }
}
