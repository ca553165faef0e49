/*
 * Gives widget composables a single access point for theme values: colors reads whatever
 * GlanceTheme currently supplies, and typography reads LocalTypography.
 */
package jwa.or.jp.valnoria.widget.glance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.glance.GlanceTheme
import androidx.glance.color.ColorProviders

/**
 * アプリ共通のGlanceテーマユーティリティ。
 *
 * 各ウィジェットから同じカラースキームを共有するためのヘルパーと、統一されたタイポグラフィシステム。
 */
object AppWidgetTheme {
    /**
     * Glanceカラースキームへのショートカット。GlanceTheme.colorsの別名。
     */
    val colors: ColorProviders
        @Composable @ReadOnlyComposable
        get() = GlanceTheme.colors

    /**
     * 現在のウィジェットタイポグラフィシステムを取得。
     */
    val typography: WidgetTypography
        /**
         * Outside an AppWidgetTheme wrapper, this returns the default typography given to
         * staticCompositionLocalOf.
         */
        @Composable @ReadOnlyComposable
        get() = LocalTypography.current
}
