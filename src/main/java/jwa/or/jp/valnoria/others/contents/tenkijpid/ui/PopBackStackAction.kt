/*
 * Closes the current destination by popping the navigation back stack.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import androidx.navigation.NavController

internal class PopBackStackAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
