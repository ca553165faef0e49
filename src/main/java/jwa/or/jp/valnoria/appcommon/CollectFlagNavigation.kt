package jwa.or.jp.valnoria.appcommon

import androidx.navigation.NavHostController

internal class CollectFlagNavigation(
    private val activity: MainActivity,
    private val controller: NavHostController
) {
    /**
     * Suspends until eventView completes, so call it from a dedicated coroutine.
     */
    suspend fun run() {
        MainActivity.getSugotokuViewModelFrom(activity)
            .eventView.collect(FlagNavigationCollector(controller))
    }
}
