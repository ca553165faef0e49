/*
 * Checks, under Robolectric with a plain Application, that toArticleItem turns reading entries
 * into article-list widget rows and that ArticleWidgetSerializer keeps a saved UI model under its
 * own key. Three entries of different article types are mapped with one JIS code. The test then
 * compares the rows' labels, images, link and code. Last, it saves an ArticleListWidgetUiModel and
 * reads it back.
 */
package jwa.or.jp.valnoria.widget.article

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import jp.valnoria.widget.WidgetResources
import jwa.or.jp.valnoria.others.model.data.ReadingArticleType
import jwa.or.jp.valnoria.others.model.data.ReadingEntryDataV2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 28: a point's reading articles become the article-list widget's rows, cached per widget. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArticleListWidgetDataTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Only the title and article type vary between entries; the permalink and image are built from
     * the title, so the entry titled diary must give the image diary.png and a link ending in
     * /diary.
     */
    private fun entry(title: String, type: ReadingArticleType) = ReadingEntryDataV2(
        title = title, articleType = type, permalink = "https://example.test/$title", bodyLead = "", image = "$title.png",
        largeImage = "", imageWidth = "", imageHeight = "", largeImageWidth = "", largeImageHeight = "",
        publicDatetime = "2024-05-01 10:00", titleExist = "1", bodyLeadExist = "0", imageExist = "1",
        publicDatetimeExist = "1", timestamp = "",
    )

    @Test
    fun articlesOfThePointBecomeLabelledRowsCachedForThatWidget() = runBlocking {
        val rows = listOf(
            entry("diary", ReadingArticleType.FORECASTER_DIARY),
            entry("suppl", ReadingArticleType.SUPPL),
            entry("general", ReadingArticleType.GENERAL_CONDITION),
        ).map { it.toArticleItem(context, jisCode = 13101, isCurrentLocation = true) }

        // FORECASTER_DIARY and SUPPL rows get their localised type labels, while a
        // GENERAL_CONDITION row gets an empty label.
        assertEquals(
            listOf(context.getString(WidgetResources.ArticleTypeStrings.forecasterDiary), context.getString(WidgetResources.ArticleTypeStrings.suppl), ""),
            rows.map { it.articleTypeText },
        )
        assertEquals(listOf("diary.png", "suppl.png", "general.png"), rows.map { it.imageUrl })
        assertEquals("https://example.test/diary", rows.first().permalink)
        // Each row carries the jisCode passed to toArticleItem, so distinct() must leave the
        // single value 13101.
        assertEquals(listOf(13101), rows.map { it.jisCode }.distinct())

        val uiModel = ArticleListWidgetUiModel(pointText = "千代田区", articles = rows)
        // A key that was never saved reads as null, here before the save and, after it, for
        // another widget's key.
        assertNull(ArticleWidgetSerializer.getUiModel(context, "proto/article_list_3"))
        ArticleWidgetSerializer.saveUiModel(context, "proto/article_list_3", uiModel)
        // The model read back must equal the saved one, so any row field the serializer drops or
        // alters fails this check.
        assertEquals(uiModel, ArticleWidgetSerializer.getUiModel(context, "proto/article_list_3"))
        assertNull(ArticleWidgetSerializer.getUiModel(context, "proto/article_list_4"))
    }
}
