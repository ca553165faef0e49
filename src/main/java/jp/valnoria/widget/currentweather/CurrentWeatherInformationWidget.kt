package jp.valnoria.widget.currentweather

import android.content.Context
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.provideContent
import androidx.glance.currentState
import jp.valnoria.widget.BaseGlanceWidget
import jp.valnoria.widget.WidgetScale
import jwa.or.jp.valnoria.widget.glance.AppWidgetTheme
import timber.log.Timber

class CurrentWeatherInformationWidget : BaseGlanceWidget() {
    private val scales: Set<WidgetScale> = setOf(WidgetScale.SCALE_4x2)

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val appWidgetManager = GlanceAppWidgetManager(context)
        val mAppWidgetId = appWidgetManager.getAppWidgetId(id)
        // Built outside provideContent so recomposition reuses the same holder.
        val repository = CurrentWeatherInformationWidgetStateHolder.create(context.applicationContext)
        provideContent {
            AppWidgetTheme {
                // 最終更新時刻を取得
                val preferences = currentState<Preferences>()
                // Falls back to 0 when no update has been stored, so the effect below still runs
                // once on first display.
                val lastUpdated = preferences[BaseGlanceWidget.lastUpdatedKey] ?: 0L
                val weatherState by repository.uiState.collectAsState()

                // 最終更新時刻が変化したら天気を更新
                LaunchedEffect(lastUpdated) {
                    Timber.d("CurrentWeatherInformationWidget: Last Updated: $lastUpdated")
                    // Keyed on lastUpdated, so every new timestamp starts a fresh refresh for this
                    // widget id.
                    repository.refreshWidget(mAppWidgetId)
                }

                weatherState.showWidget()
            }
        }
    }
}
