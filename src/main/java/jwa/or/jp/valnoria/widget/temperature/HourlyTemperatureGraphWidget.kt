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
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(id)

        //  StateHolder は applicationContext から生成する
        val stateHolder = HourlyTemperatureGraphWidgetStateHolder.create(
            context.applicationContext,
        )

        provideContent {
            AppWidgetTheme {
                val currentState = currentState<Preferences>()
                // The key defaults to 0 when it has never been written, so the effect still has a
                // stable key.
                val lastUpdated = currentState[BaseGlanceWidget.lastUpdatedKey] ?: 0L
                // Recomposes the widget each time the state holder emits a new model.
                val uiModel by stateHolder.getState().collectAsState()
                val isConnected = ConnectivityChecker.isNetworkAvailable(context.applicationContext)

                // Refreshes on first composition and again whenever lastUpdated or connectivity
                // changes. isConnected is re-read on every recomposition.
                LaunchedEffect(lastUpdated, isConnected) {
                    Timber.d("HourlyTemperatureGraphWidget: AppWidget ID: $appWidgetId, Last Updated: $lastUpdated")
                    stateHolder.refreshWidget(appWidgetId)
                }

                showWidget(uiModel)
            }
        }
    }
}
