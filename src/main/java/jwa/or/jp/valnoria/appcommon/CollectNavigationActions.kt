/*
 * Sends each bottom-navigation event from MainViewModel to a NavigationActionCollector; run
 * suspends while the flow is collected.
 */
package jwa.or.jp.valnoria.appcommon

import androidx.navigation.NavHostController

internal class CollectNavigationActions(
    private val activity: MainActivity,
    private val controller: NavHostController
) {

    suspend fun run() {
        activity.mainViewModel.bottomNavigationEvents.collect(NavigationActionCollector(controller, activity))
    }
}
