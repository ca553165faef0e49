/*
 * Renders an article-list widget whose layout scale follows the widget's current height. The
 * content reads widget state from Preferences: on first sizing it stores a base height derived
 * from the size. resolveScale then picks the supported scale whose height multiple of that base is
 * closest to the current height. A change in the stored last-update value refreshes data through
 * the state holder, whose UI state is passed with the scale to ArticleListWidgetContent.
 */
package jwa.or.jp.valnoria.widget.article

import android.content.Context
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.LocalState
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import androidx.glance.appwidget.state.updateAppWidgetState
import jp.valnoria.widget.BaseGlanceWidget
import jp.valnoria.widget.WidgetScale
import jwa.or.jp.valnoria.widget.glance.AppWidgetTheme
import jwa.or.jp.valnoria.others.contents.base.getApplication
import timber.log.Timber
import kotlin.math.abs

/**
 * 記事一覧を表示するウィジェット
 */
class ArticleListWidget : BaseGlanceWidget() {
    
    // 対応するスケールのセット
    override val supportedScales: Set<WidgetScale> = setOf(
        WidgetScale.SCALE_4x1,
        WidgetScale.SCALE_4x2,
        WidgetScale.SCALE_4x3,
        WidgetScale.SCALE_4x4
    )

    // 最小高さが未保存のときに使うデフォルトサイズ
    private val defaultSize = DpSize(70.dp, 70.dp)

    companion object {
        // Stored once per widget and never overwritten by saveMinHeight, so later resizes keep
        // using the first derived base height.
        private val MIN_HEIGHT_KEY = longPreferencesKey("min_height")

        private const val HEIGHT_MARGIN = 8
    }

    override val sizeMode: SizeMode get() = SizeMode.Exact

    /**
     * 対応するスケールの中から、現在のコンポーネントの高さに最も近い高さを持つスケールを選択
     */
    private fun resolveScale(
        size: DpSize, minHeight: Int
    ): WidgetScale {
        // Each scale's target is its height times the base height; for example a scale with height
        // 2 and a base of 47 targets 94 dp.
        val scaleHeights = supportedScales.associateWith {
            it.height * minHeight
        }
        
        // Picks the smallest absolute distance to the current height; on a tie the first scale in
        // declaration order wins, since setOf and associateWith keep insertion order.
        val closestScale = scaleHeights.entries.minByOrNull {
            abs(it.value - size.height.value)
        }
        
        if (closestScale != null) {
            Timber.d("resolveScale: size.height = ${size.height}, minHeight = $minHeight, closestScale = ${closestScale.key}")
        }
        
        return closestScale?.key ?: WidgetScale.SCALE_4x1
    }

    private suspend fun saveMinHeight(
        context: Context, id: GlanceId, minHeight: Long
    ) {
        updateAppWidgetState(context, id) {
            // Checked again inside the edit, so a value written after the caller's check is not
            // replaced.
            if (it[MIN_HEIGHT_KEY] != null) {
                Timber.d("saveMinHeight: Min height already exists for glanceId = $id")
                return@updateAppWidgetState
            }
            it[MIN_HEIGHT_KEY] = minHeight
            Timber.d("saveMinHeight: Saved min height = $minHeight for glanceId = $id")
        }
    }

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        Timber.d("ArticleListWidget: provideGlance called with ID: $id")
        
        // GlanceIdからappWidgetIdを取得
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(id)
        
        provideContent {
            AppWidgetTheme {
                val app = LocalContext.current.getApplication()
                val stateHolder = remember { ArticleListWidgetStateHolder.createStateHolder(app) }
                val uiState by stateHolder.uiState.collectAsState()
                
                // Glance APIを使用して状態を取得
                val glanceState = LocalState.current as Preferences
                val size = LocalSize.current
                
                // 最小高さが未保存なら現在のサイズから算出して保存
                LaunchedEffect(size) {
                    // The effect reruns on every size change, but a base height is written only
                    // while none is stored.
                    if (glanceState[MIN_HEIGHT_KEY] == null) {
                        // Example: 110.6 dp truncates to 110, is halved to 55, and minus the
                        // margin of 8 gives 47.
                        saveMinHeight(
                            context, id, size.height.value.toLong() / 2 - HEIGHT_MARGIN
                        )
                    }
                }
                
                val lastUpdate = glanceState[BaseGlanceWidget.lastUpdatedKey] ?: 0L
                // Until a value is saved, the 70 dp default serves as the base height.
                val minHeight = glanceState[MIN_HEIGHT_KEY] ?: defaultSize.height.value
                
                // scaleは計算して取得
                val scale = resolveScale(size, minHeight.toInt())

                // Reruns whenever the stored last-update time changes, including on first
                // composition, where a missing value reads as 0.
                LaunchedEffect(lastUpdate) {
                    stateHolder.refreshWidget(appWidgetId)
                }

                ArticleListWidgetContent(uiState, scale)
            }
        }
    }
    
}
