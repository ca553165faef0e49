/*
 * Holds one shared composable lambda that draws the clear icon, stored as a field so every caller
 * reuses the same instance.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.search

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$ForecastPointSearchScreenKt` {
    // Clear icon shown in the search field
    internal var lambda_1: @Composable () -> Unit = composableLambdaInstance(996737845, false, @Composable {
        Icon(
            imageVector = Icons.Default.Clear,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f)
        )
        Unit
    }) as @Composable () -> Unit
}
