package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import androidx.navigation.w_2

internal class PopBackStackAction(
    private val navController: w_2
) : () -> Unit {
    /**
     * Has no other step: no event is sent and no state changes.
     */
    override fun invoke() {
        navController.V()
    }
}
