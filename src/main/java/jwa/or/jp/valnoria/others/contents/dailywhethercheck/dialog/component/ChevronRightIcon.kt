/*
 * Draws a fixed 24 dp right-pointing arrow in the theme's main icon color.
 */
package jwa.or.jp.valnoria.others.contents.dailywhethercheck.dialog.component

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jwa.or.jp.valnoria.others.contents.theme.AppTheme

internal object ChevronRightIcon {

    @Composable
    fun render() {
        // Being auto-mirrored, the arrow points left under right-to-left layout direction, and a
        // null content description marks it as decorative to accessibility services.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppTheme.colors.iconColors.main
        )
    }
}
