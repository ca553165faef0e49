/*
 * Renders one Material 3 tab whose content is an icon followed by a title, with the selected flag
 * driving both opacity and color. One color is chosen from two theme text colors, and it tints the
 * icon and colors the title, so the two always match. Click handling passes straight to Tab. The
 * composable keeps no state, so the caller must supply selected and update it in onClick.
 */
package jwa.or.jp.valnoria.others.contents.base

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import jwa.or.jp.valnoria.others.contents.theme.AppTheme

/**
 * タブ表示要素を実装した Composable.
 *
 * @param selected 選択済みか
 * @param icon アイコン
 * @param title タイトル
 * @param onClick タブクリック時の動作
 */
@Composable
fun BaseTab(selected: Boolean, icon: Painter, title: String, onClick: () -> Unit) {
    Tab(
        selected = selected,
        onClick = onClick,
        modifier = Modifier.graphicsLayer {
            // The layer alpha fades everything the tab draws, on top of the tint choice, so an
            // unselected tab is both dimmer in color and 80% opaque.
            alpha = if (selected) 1f else 0.8f
        }
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Primary text color when selected and secondary text color otherwise, both meant for
            // use on the primary color.
            val tintColor =
                if (selected) AppTheme.colors.textColors.onPrimaryPrimaryText else AppTheme.colors
                    .textColors.onPrimarySecondaryText
            // Fixed 20dp icon with a 16dp start inset. A null description leaves the title text to
            // describe the tab.
            Image(
                painter = icon,
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 16.dp)
                    .size(20.dp),
                colorFilter = ColorFilter.tint(tintColor),
            )

            val typography = MaterialTheme.typography
            // Only the color is overridden, so the rest of titleMedium is kept and the title
            // matches the icon tint.
            val textStyle = typography.titleMedium.copy(color = tintColor)
            // Capped at 200dp wide, a long title wraps to a second line and is then cut off with
            // an ellipsis.
            Text(
                modifier = Modifier
                    .padding(8.dp)
                    .widthIn(max = 200.dp),
                text = title,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = textStyle,
            )
        }
    }
}
