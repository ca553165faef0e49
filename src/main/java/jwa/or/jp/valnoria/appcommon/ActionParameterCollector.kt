/*
 * Handles each action parameter sent from the web side. It waits until navigation is ready, then
 * either opens the requested screen or goes home. In every case it then clears the pending action
 * in MainViewModel.
 */
package jwa.or.jp.valnoria.appcommon

import androidx.navigation.NavController
import jwa.or.jp.valnoria.others.model.data.WebToApp
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal class ActionParameterCollector(
    private val activity: MainActivity,
    private val controller: NavController
) : FlowCollector<WebToApp.ActionParameter> {

    override suspend fun emit(value: WebToApp.ActionParameter) {
        // The NavHost gets its graph only once MainViewModel has chosen the start screen: wait for it.
        controller.currentBackStackEntryFlow.first()
        // The screen-transition check comes first, so a value that matches both checks opens its
        // screen rather than going home.
        when {

            activity.mainViewModel.isScreenTransitionAction(value) -> {
                value.screen?.let {
                    MainActivity.handleWebToAppScreenFrom(activity, it, controller)
                }
            }

            activity.mainViewModel.isLitePlanAction(value) -> {
                MainActivity.navigateToHomeFrom(activity, controller)
            }

            else -> {
                // NOP
            }
        }
        // This also runs on the no-op branch, so every emission clears the event.
        activity.mainViewModel.clearActionEvent()
    }
}
