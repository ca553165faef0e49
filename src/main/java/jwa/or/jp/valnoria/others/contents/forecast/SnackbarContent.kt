/*
 * Places a SnackbarHost bound to the given state, so snackbars shown through that state appear
 * here.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

/**
 * スナックバーを表示する。
 */
@Composable
internal fun SnackbarContent(
    snackbarHostState: SnackbarHostState
) {
    SnackbarHost(hostState = snackbarHostState)
}
