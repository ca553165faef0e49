package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import androidx.navigation.w_2

/**
 * A no-argument callback that forwards each call to [navController] and keeps no state.
 */
internal class NavigateBackAction(private val navController: w_2) : () -> Unit {
    override fun invoke() {
        navController.V()
    }
}
