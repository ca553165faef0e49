package jwa.or.jp.valnoria.data.db.room.widget.article

/**
 * 記事一覧を表示するWidgetの設定情報.
 */
data class ArticleListWidgetEntity(
        val appWidgetId: Int,
        val municipalityID: String,
        val isUseCurrentLocation: Boolean
)
