/*
 * Both reads suspend and wrap their outcome in a Result.
 */
package jwa.or.jp.valnoria.others.model.repository.article

import app.weather.model.AreaType
import article.ArticleModel
import article.ArticleSection
import app.article.ArticleTopics

/**
 * Article lists for the article widget.
 */
internal interface ArticleRepository {
    /**
     * Reads one section's articles for the given day as a list.
     */
    suspend fun readArticles(section: ArticleSection, day: Int): Result<List<ArticleModel>>

    /**
     * Topics are keyed by area type instead of by section and day.
     */
    suspend fun readDaysReading(areaType: AreaType): Result<ArticleTopics>
}
