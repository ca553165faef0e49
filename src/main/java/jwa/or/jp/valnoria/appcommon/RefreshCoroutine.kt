/*
 * Each Unit on mainViewModel's readyFiamEvents flow makes sugotokuViewModel check login and
 * navigate if needed.
 */
package jwa.or.jp.valnoria.appcommon

import kotlinx.coroutines.flow.FlowCollector

internal class RefreshCoroutine(
    private val activity: MainActivity
) {
    /**
     * collect suspends until the flow completes, holding the calling coroutine.
     */
    suspend fun execute() {
        activity
            .mainViewModel
            .readyFiamEvents
            .collect(RefreshCollector(activity))
    }

    private class RefreshCollector(
        private val activity: MainActivity
    ) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            activity.sugotokuViewModel.checkLoginAndNavigateIfNeeded()
        }
    }
}
