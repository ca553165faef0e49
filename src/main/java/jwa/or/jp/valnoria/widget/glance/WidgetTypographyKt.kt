/*
 * Defines the shared widget typography (12sp body, 14sp title, both sans-serif) and extension
 * helpers that set a body, title or label color on any TextStyle.
 */
package jwa.or.jp.valnoria.widget.glance

import androidx.compose.ui.unit.sp
import androidx.glance.text.FontFamily
import androidx.glance.text.TextStyle

internal val typography: WidgetTypography =
        WidgetTypography(
            body = TextStyle(fontSize = 12.sp, fontFamily = FontFamily.SansSerif),
            title = TextStyle(fontSize = 14.sp, fontFamily = FontFamily.SansSerif),
        )

/**
 * copy keeps the receiver's size and font family and replaces only the color.
 */
internal fun TextStyle.applyBodyStyle(): TextStyle = copy(
    color = AppWidgetColors.onSurfaceLow,
)

internal fun TextStyle.applyTitleStyle(): TextStyle = copy(
    color = AppWidgetColors.onSurfaceHigh,
)

internal fun TextStyle.applyLabelStyle(): TextStyle = copy(
    color = AppWidgetColors.onSurfaceMedium,
)
