/*
 * Shows the debug menu: composing it sets the shared title state to the debug menu title, then
 * draws DebugMenuScreen, and it offers no navigation of its own.
 */
package jwa.or.jp.valnoria.others.navigation.navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.debug.DebugMenuScreen

class DebugDestination(
    private val state: MutableState<String>
){
    @Composable
    fun renderContent(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ){
        // The title is written during composition, so it is set again on every recomposition.
        state.value  = stringResource(AppResources.StringIds.debugMenuTitle)
        DebugMenuScreen()
    }
}
