/*
 * Renders the article list widget in Glance, choosing a loading, success or error layout from an
 * ArticleUiState and cutting the rows to scale.height. Loading and error states reuse the same
 * list layout, filled with ArticleUiModel.EMPTY placeholders and wrapped in the shared loading or
 * error views. Each row packs its own click parameters for ArticleListWidgetClickCallback. Each
 * thumbnail is fetched with Coil as a software Bitmap before Glance draws it.
 */
package jwa.or.jp.valnoria.widget.article

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import jp.valnoria.widget.WidgetScale
import jwa.or.jp.valnoria.widget.component.GlanceErrorView
import jwa.or.jp.valnoria.widget.component.GlanceLoadingView
import jwa.or.jp.valnoria.widget.component.PointNameText
import jwa.or.jp.valnoria.widget.glance.AppWidgetColors
import jwa.or.jp.valnoria.widget.glance.AppWidgetTheme
import jwa.or.jp.valnoria.widget.glance.applyBodyStyle
import jwa.or.jp.valnoria.widget.glance.applyTitleStyle

/**
 * ArticleListWidgetのUI.
 */
@Composable
fun ArticleListWidgetContent(
    uiState: ArticleUiState,
    scale: WidgetScale,
) {
    // Builds four placeholder rows. The loading and error states cut this list to scale.height, so
    // a height above four still shows only four rows, and a negative height would make take throw.
    fun initEmptyItems() = List(4) { ArticleUiModel.EMPTY }

    Box(
        GlanceModifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        when (uiState) {
            is ArticleUiState.Loading -> {
                // The key is a freshly built list, but List equality is structural, so the cached
                // rows are rebuilt only when scale.height changes; for example, a height of 2
                // gives two placeholder rows under the "---" title.
                val items = remember(initEmptyItems(), scale.height) {
                    initEmptyItems().take(scale.height)
                }

                GlanceLoadingView(
                    content = {
                        ArticleListWidgetSuccessContent("---", items)
                    },
                )
            }

            is ArticleUiState.Success -> {
                // Shows only the first scale.height articles; six articles with a height of 3 show
                // the first three. The value is recomputed when either the article list or the
                // height changes.
                val items = remember(uiState.uiModel.articles, scale.height) {
                    uiState.uiModel.articles.take(scale.height)
                }
                ArticleListWidgetSuccessContent(uiState.uiModel.pointText, items)
            }

            is ArticleUiState.Error -> {
                val items = remember(initEmptyItems(), scale.height) {
                    initEmptyItems().take(scale.height)
                }

                // Draws the placeholder list titled with uiState.jisName under the error message.
                // The refresh action runs ArticleListWidget as a callback with no parameters.
                GlanceErrorView(
                    message = uiState.message,
                    content = {
                        ArticleListWidgetSuccessContent(uiState.jisName, items)
                    },
                    isBilling = uiState.isSubscriptionRequired,
                    refreshAction =
                    actionRunCallback<ArticleListWidget>(
                        actionParametersOf(),
                    ),
                )
            }
        }
    }
}

/**
 * ArticleListWidgetの記事リストUI.
 */
@Composable
private fun ArticleListWidgetSuccessContent(
    title: String,
    items: List<ArticleUiModel>,
) {
    // Bottom padding drops to 4dp when there is one item or none, such as a single row or the
    // empty-list message.
    Column(
        modifier =
        GlanceModifier
            .fillMaxWidth()
            .background(AppWidgetTheme.colors.background)
            .padding(
                top = 16.dp,
                start = 16.dp,
                bottom = if (items.size > 1) 16.dp else 4.dp,
                end = 16.dp,
            ),
    ) {
        PointNameText(pointName = title)
        // The list is empty when a success state has no articles or scale.height is 0; a text line
        // stands in for the rows.
        if (items.isEmpty()) {
            Text(
                text = "記事がありません",
                style = AppWidgetTheme.typography.body.applyTitleStyle(),
            )
        } else {
            items.forEach {
                // defaultWeight makes the rows share the Column's height equally.
                ArticleListItem(
                    modifier = GlanceModifier.defaultWeight(),
                    item = it,
                )
            }
        }
    }
}

/**
 * 記事リストの1項目を表示する.
 */
@Composable
private fun ArticleListItem(
    modifier: GlanceModifier = GlanceModifier,
    item: ArticleUiModel,
) {
    // Parameters are built per row, so a tap passes that article's permalink, jisCode and
    // current-location flag to the callback.
    val clickParams =
        ArticleListWidgetClickCallbackParams
            .toParameters(
                ArticleListWidgetClickCallbackParams(
                    permalink = item.permalink,
                    jisCode = item.jisCode,
                    isCurrentLocation = item.isCurrentLocation,
                ),
            )

    Row(
        modifier =
        modifier
            .padding(top = 4.dp)
            .clickable(
                actionRunCallback<ArticleListWidgetClickCallback>(
                    clickParams,
                ),
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The thumbnail has a fixed size of 80 by 60 dp, and the placeholder box fills the same
        // area, so the row layout does not shift when the image arrives.
        GlanceAsyncImage(
            modifier = GlanceModifier.size(80.dp, 60.dp),
            url = item.imageUrl,
            contentDescription = item.title,
        )
        Column(
            modifier = GlanceModifier.defaultWeight().padding(start = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // maxLines 1 keeps a long title from pushing the date and type lines out of the row.
            Text(
                text = item.title,
                style = AppWidgetTheme.typography.title.applyTitleStyle().copy(
                    fontWeight = FontWeight.Bold,
                ),
                maxLines = 1,
            )
            Text(
                text = item.dateText,
                modifier = GlanceModifier.padding(top = 4.dp),
                style = AppWidgetTheme.typography.body.applyBodyStyle(),
            )
            Text(
                text = item.articleTypeText,
                style = AppWidgetTheme.typography.body.applyBodyStyle(),
            )
        }
    }
}

/**
 * ImageLoaderで取得した画像をGlance Imageで表示するためのWrapper.
 */
@Composable
private fun GlanceAsyncImage(
    modifier: GlanceModifier = GlanceModifier,
    url: String,
    contentDescription: String? = null,
) {
    val context = LocalContext.current
    // Starts as null, so the first composition draws the placeholder box. remember keeps the
    // loaded bitmap across recompositions.
    var imageBitmap by remember { mutableStateOf<Bitmap?>(null) }

    // Keyed on url, so a new url cancels the running load and starts a new one. The previous
    // bitmap stays shown until the new result is assigned.
    LaunchedEffect(url) {
        // allowHardware(false) asks Coil for a software bitmap, because hardware bitmaps cannot be
        // copied into a widget's remote views.
        val request = ImageRequest.Builder(context)
            .data(url)
            .allowHardware(false)
            .build()

        val result = context.imageLoader.execute(request)
        // Any result other than SuccessResult sets the state to null, which brings back the
        // placeholder.
        imageBitmap = (result as? SuccessResult)?.drawable?.toBitmap()
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // With no bitmap, a box filled with onSurfaceFaint and the same 8dp corner radius takes
        // the image's place.
        imageBitmap?.let { bitmap ->
            Image(
                provider = ImageProvider(bitmap),
                contentDescription = contentDescription,
                modifier = GlanceModifier.fillMaxSize().cornerRadius(8.dp),
            )
        } ?: Box(
            modifier = GlanceModifier
                .fillMaxSize()
                .cornerRadius(8.dp)
                .background(AppWidgetColors.onSurfaceFaint),
        ) {}
    }
}
