/*
 * Starts the navigation collectors in the given scope. Each collector gets its own coroutine
 * because each run suspends while it collects.
 */
package jwa.or.jp.valnoria.appcommon

import androidx.navigation.NavHostController
import auth.platform.PlatformHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class NavGraphLaunchCoroutine(
    private val activity: MainActivity,
    private val controller: NavHostController,
    private val scope: CoroutineScope
) {

    fun run() {
        scope.launch {
            CollectNavigationActions(activity, controller).run()
        }
        // The flag-navigation collector starts only when isSugotoku is true; otherwise only
        // bottom-navigation events are followed.
        if (PlatformHolder.instance.isSugotoku()) {
            scope.launch {
                CollectFlagNavigation(activity, controller).run()
            }
        }
    }
}
