/*
 * Holds the point label and article items the article widget renders.
 */
package jwa.or.jp.valnoria.widget.article

data class ArticleListWidgetUiModel(
    val pointText: String,
    val articles: List<ArticleUiModel>
)
