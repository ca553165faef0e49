/*
 * Fetches reading articles from three APIs and maps each raw entry into an ArticleModel, dropping
 * entries whose image sizes or large image are unusable. readArticles picks the API by section and
 * returns a flat list, while readDaysReading fetches one area's data and splits its articles by
 * type into forecaster diary and supplementary groups. Both wrap request and mapping errors in a
 * Result.
 */
package jwa.or.jp.valnoria.others.data.repository.article

import app.weather.model.AreaType
import article.ArticleModel
import article.ArticleSection
import jwa.or.jp.valnoria.others.model.repository.article.ArticleRepository
import app.article.ArticleTopics
import jwa.or.jp.valnoria.others.model.api.each.DaysReadingDataApi
import jwa.or.jp.valnoria.others.model.api.each.ReadingForecasterDiaryDataApi
import jwa.or.jp.valnoria.others.model.api.each.ReadingSupplDataApi
import jwa.or.jp.valnoria.others.model.data.ReadingArticleType
import jwa.or.jp.valnoria.others.model.data.ReadingEntryDataV2
import jwa.or.jp.valnoria.others.model.data.apidata.DaysReadingDataV2
import jwa.or.jp.valnoria.others.model.data.apidata.ForecasterDiaryApiParams

internal class ArticleRepositoryImpl(
    private val readingForecasterDiaryDataApi: ReadingForecasterDiaryDataApi,
    private val readingSupplDataApi: ReadingSupplDataApi,
    private val daysReadingDataApi: DaysReadingDataApi,
) : ArticleRepository {
    /**
     * 画像サイズが数値でない、または大きい画像が空の記事は null を返す
     */
    private fun toArticle(entry: ReadingEntryDataV2): ArticleModel? {
        // Any size field that is not an integer string, for example "240px" or an empty string,
        // makes the whole entry null instead of defaulting to zero.
        val thumbnailSize =
            ArticleModel.ImageSize(
                width = entry.imageWidth.toIntOrNull() ?: return null,
                height = entry.imageHeight.toIntOrNull() ?: return null,
            )
        val largeImageSize =
            ArticleModel.ImageSize(
                width = entry.largeImageWidth.toIntOrNull() ?: return null,
                height = entry.largeImageHeight.toIntOrNull() ?: return null,
            )
        val largeImage = entry.largeImage.takeIf { it.isNotEmpty() } ?: return null

        // Each optional field is kept only when its paired flag is exactly the string "1"; any
        // other value, including "0" or an empty string, gives null. The large image, by contrast,
        // is required.
        return ArticleModel(
            articleUrl = entry.permalink,
            title = if ("1" == entry.titleExist) entry.title else null,
            bodyLead = if ("1" == entry.bodyLeadExist) entry.bodyLead else null,
            thumbnailUrl = if ("1" == entry.imageExist) entry.image else null,
            thumbnailSize = thumbnailSize,
            imageUrl = largeImage,
            imageSize = largeImageSize,
            publicationDateText = if ("1" == entry.publicDatetimeExist) entry.publicDatetime else null,
            timestamp = entry.timestamp,
        )
    }

    private fun toArticleGroups(data: DaysReadingDataV2): ArticleTopics {
        val map: MutableMap<ReadingArticleType, MutableList<ArticleModel>> = mutableMapOf()
        for (entry in data.entryDataList) {
            val article = toArticle(entry) ?: continue

            // Lists are created on first use of a type and keep the response order; entries of any
            // type other than the two read below are dropped.
            map.getOrPut(entry.articleType) { mutableListOf() }.add(article)
        }

        return ArticleTopics(
            forecasterDiaryModels = map[ReadingArticleType.FORECASTER_DIARY] ?: emptyList(),
            supplementaryModels = map[ReadingArticleType.SUPPL] ?: emptyList(),
        )
    }

    override suspend fun readArticles(
        section: ArticleSection,
        day: Int,
    ): Result<List<ArticleModel>> {
        return runCatching {
            val data =
                when (val target = section) {
                    is ArticleSection.ForecasterDiary -> readingForecasterDiaryDataApi.request(ForecasterDiaryApiParams(target.areaType.id.toInt(), day))
                    is ArticleSection.Supplement -> readingSupplDataApi.request(day)
                }

            // Unlike readDaysReading, entries are not split by type here; every entry that maps is
            // returned in response order.
            data.entryDataList.mapNotNull { toArticle(it) }
        }
    }

    override suspend fun readDaysReading(areaType: AreaType): Result<ArticleTopics> {
        return runCatching {
            // The area id is passed as is here, unlike the forecaster diary request, which
            // converts it with toInt.
            val data = daysReadingDataApi.request(areaType.id)
            toArticleGroups(data)
        }
    }
}
