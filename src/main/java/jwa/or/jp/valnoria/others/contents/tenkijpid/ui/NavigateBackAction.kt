/*
 * A no-argument callback that pops the navigation back stack once per call.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import androidx.navigation.NavController

internal class NavigateBackAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
