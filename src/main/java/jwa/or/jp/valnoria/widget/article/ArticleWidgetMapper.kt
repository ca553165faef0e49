/*
 * Converts article data between three forms. Reading entries become ArticleUiModel items, and the
 * widget model is written to and read back from PointArticles and Article protobuf messages, one
 * message field per model property. The protobuf round trip copies every field unchanged, so a
 * property added to ArticleUiModel must be set in toArticleProto and read in fromArticleProto.
 */
package jwa.or.jp.valnoria.widget.article

import android.content.Context
import jwa.or.jp.valnoria.others.model.data.ReadingArticleType
import jwa.or.jp.valnoria.others.model.data.ReadingEntryDataV2
import jp.valnoria.widget.Article
import jp.valnoria.widget.PointArticles
import jp.valnoria.widget.WidgetResources

/**
 * jisCode and isCurrentLocation are supplied by the caller, not read from the entry.
 */
fun ReadingEntryDataV2.toArticleItem(appContext: Context, jisCode: Int, isCurrentLocation: Boolean): ArticleUiModel {
    return ArticleUiModel(
        title = this.title,
        dateText = this.publicDatetime,
        imageUrl = this.image,
        articleTypeText = when(this.articleType) {
            ReadingArticleType.FORECASTER_DIARY -> appContext.getString(WidgetResources.ArticleTypeStrings.forecasterDiary)
            ReadingArticleType.SUPPL -> appContext.getString(WidgetResources.ArticleTypeStrings.suppl)
            else -> ""
        },
        permalink = this.permalink,
        jisCode = jisCode,
        isCurrentLocation = isCurrentLocation
    )
}

fun ArticleListWidgetUiModel.toArticleListProto(): PointArticles {
    return PointArticles.newBuilder()
        .setPointText(pointText)
        .addAllArticles(articles.map { article -> article.toArticleProto() })
        .build()
}

private fun ArticleUiModel.toArticleProto(): Article {
    return Article.newBuilder()
        .setTitle(title)
        .setDateText(dateText)
        .setImageUrl(imageUrl)
        .setArticleTypeText(articleTypeText)
        .setPermalink(permalink)
        .setJisCode(jisCode)
        .setIsCurrentLocation(isCurrentLocation)
        .build()
}

fun PointArticles.toArticleListData(): ArticleListWidgetUiModel {
    return ArticleListWidgetUiModel(
        pointText = this.pointText,
        articles = this.articlesList.map { it.fromArticleProto() }
    )
}

private fun Article.fromArticleProto(): ArticleUiModel {
    return ArticleUiModel(
        title = this.title,
        dateText = this.dateText,
        imageUrl = this.imageUrl,
        articleTypeText = this.articleTypeText,
        permalink = this.permalink,
        jisCode = this.jisCode,
        isCurrentLocation = this.isCurrentLocation
    )
}
