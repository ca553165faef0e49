/*
 * Supplies a reusable composable that draws the filled right-pointing keyboard arrow icon.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * The accessibility description is the fixed English text "Right".
 */
internal val ArrowRightLambda: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.KeyboardArrowRight,
        contentDescription = "Right"
    )
}
