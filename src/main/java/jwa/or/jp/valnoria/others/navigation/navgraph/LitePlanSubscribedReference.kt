/*
 * Wraps MainViewModel.onLitePlanSubscribed as a plain function object so it can be passed wherever
 * a () -> Unit callback is expected.
 */
package jwa.or.jp.valnoria.others.navigation.navgraph

import jwa.or.jp.valnoria.others.MainViewModel

internal class LitePlanSubscribedReference(
    val viewModel: MainViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onLitePlanSubscribed()
    }
}
