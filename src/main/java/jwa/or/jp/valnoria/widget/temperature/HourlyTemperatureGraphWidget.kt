/*
 * Renders a 4x2 home-screen widget showing the current temperature, a place name and an hourly
 * temperature graph image. provideGlance creates a state holder and collects its state flow inside
 * the Glance content. It asks the holder to refresh whenever the widget's last-updated preference
 * or network connectivity changes. The private composable picks a loading, error or success layout
 * from that state. The success layout decodes the graph from a file path and makes the whole card
 * tap through to a click callback carrying the location's code and current-location flag.
 */
package jwa.or.jp.valnoria.widget.temperature

import android.content.Context
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.provideContent
import androidx.glance.currentState
import app.ui.util.ConnectivityChecker
import jp.valnoria.widget.BaseGlanceWidget
import jp.valnoria.widget.WidgetScale
import jwa.or.jp.valnoria.widget.glance.AppWidgetTheme
import timber.log.Timber
import android.graphics.BitmapFactory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalSize
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.wrapContentHeight
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import jwa.or.jp.valnoria.widget.component.GlanceErrorView
import jwa.or.jp.valnoria.widget.component.GlanceLoadingView
import jwa.or.jp.valnoria.widget.glance.AppWidgetColors
import jwa.or.jp.valnoria.widget.glance.applyTitleStyle

/**
 * 時間ごと気温グラフウィジェット
 */
class HourlyTemperatureGraphWidget : BaseGlanceWidget() {
    /**
     * 対応するウィジェットサイズ
     */
    private val supportedSizes: Set<WidgetScale> = setOf(
        WidgetScale.SCALE_4x2,
    )

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // Converts the Glance id to the platform integer id, which is what the state holder's
        // refresh takes.
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(id)

        //  StateHolder は applicationContext から生成する
        val stateHolder = HourlyTemperatureGraphWidgetStateHolder.create(
            context.applicationContext,
        )

        provideContent {
            AppWidgetTheme {
                val currentState = currentState<Preferences>()
                // Falls back to 0L when no update time has been stored yet.
                val lastUpdated = currentState[BaseGlanceWidget.lastUpdatedKey] ?: 0L
                val uiModel by stateHolder.state.collectAsState()
                // Connectivity is read on each composition, so its result can change between
                // recompositions and retrigger the effect below.
                val isConnected = ConnectivityChecker.isNetworkAvailable(context.applicationContext)

                // The effect restarts whenever either key changes, for example when a new
                // timestamp is written to the preferences or the network goes from unavailable to
                // available, and runs once on first composition.
                LaunchedEffect(lastUpdated, isConnected) {
                    Timber.d("HourlyTemperatureGraphWidget: AppWidget ID: $appWidgetId, Last Updated: $lastUpdated")
                    stateHolder.refreshWidget(appWidgetId)
                }

                // Recomposes whenever the collected state flow emits a new value.
                HourlyTemperatureGraphWidget(uiModel)
            }
        }
    }
}

/**
 * Chooses the layout from the sealed state, so adding a new state subtype requires a new branch
 * here.
 */
@Composable
private fun HourlyTemperatureGraphWidget(state: TemperatureGraphWidgetState) {
    Box(
        modifier = GlanceModifier.fillMaxSize(),
        contentAlignment = androidx.glance.layout.Alignment.Center,
    ) {
        when (state) {
            is TemperatureGraphWidgetState.Loading -> {
                // ローディング表示
                GlanceLoadingView {}
            }
            is TemperatureGraphWidgetState.Error -> {
                // エラー表示
                GlanceErrorView(
                    message = state.message,
                    content = {
                        // モックUiModelを差し込んで表示
                        HourlyTemperatureGraphSuccessView(
                            TemperatureGraphWidgetState.Success(
                                uiModel = HourlyTemperatureGraphWidgetUiModel.EMPTY.copy(
                                    pointText = state.jisName,
                                )
                            )
                        )
                    },
                    isBilling = state.isSubscriptionRequired,
                    refreshAction = actionRunCallback<HourlyTemperatureGraphWidget>()
                )
            }
            is TemperatureGraphWidgetState.Success -> {
                // 成功時の表示
                HourlyTemperatureGraphSuccessView(state)
            }
        }
    }
}

@Composable
private fun HourlyTemperatureGraphSuccessView(state: TemperatureGraphWidgetState.Success) {
    val size = LocalSize.current
    val uiModel = state.uiModel

    // 画像をキャッシュし、uiModelが変わる時だけ再生成
    val bitmap = remember(uiModel) {
        BitmapFactory.decodeFile(uiModel.graphImagePath)
    }

    // 画像が変わる度にウィジェットと画像のサイズをログ出力
    LaunchedEffect(bitmap) {
        Timber.d("HourlyTemperatureGraphSuccessView widgetSize: $size, graphBitmapSize: ${bitmap?.width}x${bitmap?.height}")
    }

    // The click modifier sits on the whole column, so a tap anywhere on the card passes jisCode
    // and isCurrentLocation to the click callback.
    Column(
        modifier = GlanceModifier
            .fillMaxWidth()
            .background(AppWidgetTheme.colors.background)
            .padding(16.dp)
            .clickable(
                actionRunCallback<HourlyTemperatureGraphWidgetClickCallback>(
                    HourlyTemperatureGraphWidgetClickCallbackParams.toActionParameters(
                        params = HourlyTemperatureGraphWidgetClickCallbackParams(
                            jisCode = uiModel.jisCode,
                            isCurrentLocation = uiModel.isCurrentLocation,
                        )
                    )
                )
            ),
    ) {
        // Bottom alignment keeps the large temperature and the smaller unit and place texts on a
        // common bottom edge.
        Row(verticalAlignment = Alignment.Bottom) {
            Text(
                text = uiModel.currentTemperature.toString(),
                style = AppWidgetTheme.typography.title.applyTitleStyle().copy(fontSize = 24.sp)
            )
            Text(
                text = "°C",
                modifier = GlanceModifier
                    .padding(start = 4.dp), // 調整用のマージン
                style = AppWidgetTheme.typography.body.applyTitleStyle()
            )
            Text(
                text = uiModel.pointText,
                modifier = GlanceModifier
                    .padding(start = 8.dp), // 調整用のマージン
                style = AppWidgetTheme.typography.title.applyTitleStyle().copy(fontWeight = FontWeight.Bold)
            )
        }
        // When decoding failed, a faint filled box takes the image's place so the card keeps its
        // shape.
        if (bitmap != null) {
            Image(
                provider = ImageProvider(bitmap),
                contentDescription = null,
                modifier = GlanceModifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                contentScale = ContentScale.Fit,
            )
        } else {
            // 画像が読み込めなかったら塗りつぶし
            Box(
                modifier = GlanceModifier
                    .fillMaxSize()
                    .background(AppWidgetColors.onSurfaceFaint),
            ) {}
        }
    }
}
