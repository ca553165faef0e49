/*
 * Each of the four getters is @Composable and reads MaterialTheme.colorScheme when called, so the
 * colours follow whichever Material scheme encloses the caller, and the object itself stores
 * nothing.
 */
package jwa.or.jp.valnoria.others.contents.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The eltavik tab row's colours, from the active colour scheme. */
object AppTheme2 {
    val elementActionColor: Color
        @Composable get() = MaterialTheme.colorScheme.primary
    val tabBackgroundColor: Color
        @Composable get() = MaterialTheme.colorScheme.surface
    val textPrimaryColor: Color
        @Composable get() = MaterialTheme.colorScheme.onSurface
    val textSecondaryColor: Color
        @Composable get() = MaterialTheme.colorScheme.onSurfaceVariant
}
