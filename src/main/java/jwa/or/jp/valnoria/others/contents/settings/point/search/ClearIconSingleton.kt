/*
 * Holds one shared composable lambda that draws the clear icon, tinted with the theme's onSurface
 * color at 70% opacity.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.search

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal object ClearIconSingleton {
    val content: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Clear,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
        )
    }
}
