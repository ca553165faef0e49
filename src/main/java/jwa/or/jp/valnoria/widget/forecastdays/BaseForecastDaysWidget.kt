/*
 * Renders a Glance app widget for a fixed forecast day count, leaving the day-list layout and the
 * refresh click action to subclasses. provideGlance creates a state holder, collects its state
 * flow and draws a loading, success or error view. The loading and error views wrap a placeholder
 * list of eight empty entries, so the widget keeps its shape while no forecast is shown. When the
 * lastUpdated value in the widget's Glance preferences changes, a LaunchedEffect asks the state
 * holder to refresh for this widget's appWidgetId.
 */
package jwa.or.jp.valnoria.widget.forecastdays

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.action.Action
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.currentState
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import jp.valnoria.widget.BaseGlanceWidget
import jwa.or.jp.valnoria.widget.component.GlanceErrorView
import jwa.or.jp.valnoria.widget.component.GlanceLoadingView
import jwa.or.jp.valnoria.widget.glance.AppWidgetTheme
import timber.log.Timber

/**
 * 予報日数の共通設定・UI実装を提供する基底ウィジェットクラス
 *
 * @property widgetType このウィジェットで表示する予報日数
 */
abstract class BaseForecastDaysWidget(@JvmField protected val widgetType: ForecastDaysCount) : BaseGlanceWidget() {

    /**
     * このウィジェットの予報日数タイプを取得
     */
    fun getWidgetType(): ForecastDaysCount = widgetType

    /**
     * Every branch draws through renderDays, so subclasses control the layout of both real and
     * placeholder data.
     */
    @Composable
    private fun ForecastDaysWidgetContent(uiState: UiState) {
        Box(
            modifier = GlanceModifier
                .fillMaxSize()
                .background(AppWidgetTheme.colors.background),
            contentAlignment = Alignment.Center,
        ) {
            // The error branch puts the error state's jisName in the placeholder and passes the
            // subclass's refreshAction to the error view.
            when (uiState) {
                is UiState.Loading -> {
                    // The loading placeholder uses "---" as the point text and 0 as the second
                    // argument, and omits the 2dp padding that the success branch adds.
                    GlanceLoadingView {
                        renderDays(
                            modifier = GlanceModifier,
                            uiState = UiState.Success(
                                ForecastDaysWidgetUiModel(
                                    pointText = "---",
                                    0,
                                    entries = List(8) { ForecastWidgetEntry.createEmpty() },
                                ),
                            ),
                        )
                    }
                }

                is UiState.Success -> renderDays(modifier = GlanceModifier.padding(2.dp), uiState = uiState)

                is UiState.Error -> GlanceErrorView(
                    message = uiState.message,
                    content = {
                        renderDays(
                            modifier = GlanceModifier,
                            uiState = UiState.Success(
                                ForecastDaysWidgetUiModel(
                                    pointText = uiState.jisName,
                                    0,
                                    entries = List(8) { ForecastWidgetEntry.createEmpty() },
                                ),
                            ),
                        )
                    },
                    refreshAction = refreshAction(),
                )
            }
        }
    }

    /**
     * 予報内容リストを表示する
     *
     * @param modifier レイアウト用のModifier
     * @param uiState 表示する予報データ（成功時）
     */
    @Composable
    abstract fun renderDays(modifier: GlanceModifier, uiState: UiState.Success)

    /**
     * クリック時のアクション
     */
    @Composable
    abstract fun refreshAction(): Action

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // The numeric appWidgetId is resolved once, before composition, and is the id passed to
        // refreshWidget.
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(id)

        // Each provideGlance call creates a new holder from the application context rather than
        // the caller's context.
        val stateHolder = ForecastDaysWidgetStateHolder.create(context.applicationContext)
        Timber.d("Forecast1DaysWidget: provideGlance called with ID: $id, appWidgetId: $appWidgetId")

        provideContent {
            AppWidgetTheme {
                // Glanceの状態（Preferences）を取得
                val currentState = currentState<Preferences>()

                // A missing key reads as 0L, so a widget with no stored timestamp still runs the
                // effect once on first composition.
                val lastUpdated = currentState[BaseGlanceWidget.lastUpdatedKey] ?: 0L

                // StateHolderから取得したFlowを状態として扱う
                val uiState by stateHolder.state
                    .collectAsState()

                // 強制更新をトリガーするためのLaunchedEffect
                LaunchedEffect(lastUpdated) {
                    // lastUpdatedが変わったらリフレッシュ
                    Timber.d("Forecast1DaysWidget: LaunchedEffect triggered with lastUpdated: $lastUpdated")
                    // This runs on first composition and again whenever lastUpdated changes, so
                    // writing a new timestamp into the widget's state forces a refresh. Its result
                    // reaches the UI through the state flow collected above.
                    stateHolder.refreshWidget(appWidgetId)
                }

                // UI表示（共通実装を使う）
                ForecastDaysWidgetContent(uiState = uiState)
            }
        }
    }
}
