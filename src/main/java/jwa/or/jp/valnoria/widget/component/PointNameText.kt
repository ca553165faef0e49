/*
 * Provides a Glance label that shows the point name after a small location icon. It is used as the
 * leading element of a widget header.
 */
package jwa.or.jp.valnoria.widget.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import jp.valnoria.widget.R
import jwa.or.jp.valnoria.widget.glance.AppWidgetTheme
import jwa.or.jp.valnoria.widget.glance.applyLabelStyle

/**
 * The modifier applies only to the outer Row; the icon and text keep their own fixed size and
 * padding.
 */
@Composable
fun PointNameText(modifier: GlanceModifier = GlanceModifier, pointName: String) {
    // 地点アイコンと名前を左寄せ
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 14dp point icon is tinted with the theme's onSurfaceVariant colour, so it follows
        // the widget theme rather than the drawable's own colours.
        Image(
            provider = ImageProvider(R.drawable.point),
            contentDescription = null,
            modifier = GlanceModifier.size(14.dp),
            colorFilter = ColorFilter.tint(AppWidgetTheme.colors.onSurfaceVariant)
        )

        // The name uses the label style made bold, with 4dp space after the icon; it has no line
        // limit, so long names can wrap.
        Text(
            modifier = GlanceModifier.padding(start = 4.dp),
            text = pointName,
            style = AppWidgetTheme.typography.body
                .applyLabelStyle()
                .copy(
                    fontWeight = FontWeight.Bold
                )
        )
    }
}
