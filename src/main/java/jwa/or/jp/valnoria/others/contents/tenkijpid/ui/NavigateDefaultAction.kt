/*
 * Callback that navigates the given NavController to EltavikNavigation.defaultDirection on each
 * invocation.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import androidx.navigation.NavController

internal class NavigateDefaultAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate(EltavikNavigation.defaultDirection())
    }
}
