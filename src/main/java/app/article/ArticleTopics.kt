/*
 * Holds two lists of article IDs, for forecast diary and supplement.
 */
package app.article

data class ArticleTopics(
    val forecastDiary: List<ArticleId>,
    val supplement: List<ArticleId>,
)
