/*
 * Draws a fixed 24 dp left-pointing arrow in the theme's main icon color.
 */
package jwa.or.jp.valnoria.others.contents.dailywhethercheck.dialog.component

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jwa.or.jp.valnoria.others.contents.theme.AppTheme

internal object ChevronLeftIcon {

    @Composable
    fun render() {
        // The auto-mirrored arrow flips to point right in right-to-left layouts, and the null
        // content description keeps accessibility services from announcing it.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppTheme.colors.iconColors.main
        )
    }
}
