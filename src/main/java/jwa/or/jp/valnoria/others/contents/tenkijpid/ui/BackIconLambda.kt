/*
 * Supplies a reusable composable that draws the filled back-arrow icon.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Screen readers announce this icon as "back".
 */
internal val BackIconLambda: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "back")
}
