package jwa.or.jp.valnoria.appcommon

import androidx.navigation.NavHostController

class CollectFlagNavigation(
    private val activity: MainActivity,
    private val controller: NavHostController
) {
    /**
     * Suspends until redirectFlow completes, so call it from a dedicated coroutine.
     */
    suspend fun run() {
        MainActivity.getSugotokuViewModelFrom(activity)
            .redirectFlow.collect(FlagNavigationCollector(controller))
    }
}
