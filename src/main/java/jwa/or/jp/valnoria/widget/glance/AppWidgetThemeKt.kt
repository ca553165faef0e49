/*
 * Wraps widget content in GlanceTheme using AppWidgetColors.themeColors and supplies a
 * WidgetTypography through LocalTypography, which AppWidgetTheme.typography reads back.
 */
package jwa.or.jp.valnoria.widget.glance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.glance.GlanceTheme

/**
 * ウィジェットで使うタイポグラフィ。[AppWidgetTheme] が値を提供する。
 */
val LocalTypography: ProvidableCompositionLocal<WidgetTypography> =
    staticCompositionLocalOf { typography }

/**
 * ウィジェットコンテンツをアプリのGlanceテーマで包み、
 * タイポグラフィを全ての子コンポーザブルに提供。
 *
 * @param typography カスタムタイポグラフィシステム（省略時はデフォルトを使用）
 * @param content ウィジェットコンテンツ
 */
@Composable
fun AppWidgetTheme(
    typography: WidgetTypography = jwa.or.jp.valnoria.widget.glance.typography,
    content: @Composable () -> Unit,
) {
    // Callers cannot change the colors, which are always the app's light and dark pair; only the
    // typography can be overridden.
    GlanceTheme(colors = AppWidgetColors.themeColors) {
        // LocalTypography is a static composition local, so providing a different typography
        // recomposes the entire content rather than only the readers.
        CompositionLocalProvider(
            LocalTypography provides typography
        ) {
            // content runs inside both providers, so it sees both the theme colors and the chosen
            // typography.
            content()
        }
    }
}
