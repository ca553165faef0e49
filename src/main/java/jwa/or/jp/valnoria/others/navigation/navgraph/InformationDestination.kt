/*
 * Shows the notice screen under the information title; no arguments are read from the back stack
 * entry.
 */
package jwa.or.jp.valnoria.others.navigation.navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.information.NoticeScreen

internal class InformationDestination(
    private val text: MutableState<String>,
) {
    @Composable
    fun composeContent(
        animatedContentScope: AnimatedContentScope,
        navEntry: NavBackStackEntry,
    ) {
        // The title is written before NoticeScreen composes, each time this destination composes.
        text.value = stringResource(R.string.information_title)
        NoticeScreen()
    }
}
