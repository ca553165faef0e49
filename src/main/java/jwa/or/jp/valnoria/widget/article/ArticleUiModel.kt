/*
 * Holds the display values for one article entry in a widget, along with a shared placeholder.
 */
package jwa.or.jp.valnoria.widget.article

/**
 * 記事ウィジェットUIモデル
 */
data class ArticleUiModel(
    val title: String,
    val dateText: String,
    val imageUrl: String,
    val articleTypeText: String,
    val permalink: String,
    val jisCode: Int,
    val isCurrentLocation: Boolean
) {
    companion object {
        /**
         * Placeholder values: text fields show dashes, URL fields are empty, and jisCode is zero.
         */
        val EMPTY = ArticleUiModel(
            title = "---",
            dateText = "---",
            imageUrl = "",
            articleTypeText = "---",
            permalink = "",
            jisCode = 0,
            isCurrentLocation = false
        )
    }
}
