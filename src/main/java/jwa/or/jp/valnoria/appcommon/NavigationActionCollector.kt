/*
 * Turns each BottomNavEvent into a navigation on the NavHostController. The two events without
 * arguments open MainNavGraph, either bare or with the forecast point search screen. The radar
 * event passes its location to GouuRadarScreen. The web event is handed to
 * MainActivity.openWebPageFrom, which may call back with a SugotokuWebViewScreen to open inside
 * MainNavGraph.
 */
package jwa.or.jp.valnoria.appcommon

import androidx.navigation.NavHostController
import app.navigation.ScreenParameter
import jwa.or.jp.valnoria.others.contents.app.bottomnavigation.BottomNavEvent
import kotlinx.coroutines.flow.FlowCollector

internal class NavigationActionCollector(
    private val controller: NavHostController,
    private val activity: MainActivity
) : FlowCollector<BottomNavEvent> {

    override suspend fun emit(value: BottomNavEvent) {
        when (value) {

            BottomNavEvent.NoArgEventA -> {
                controller.navigate(ScreenParameter.MainNavGraph())
            }

            BottomNavEvent.NoArgEventB -> {
                controller.navigate(
                    ScreenParameter.MainNavGraph(
                        ScreenParameter.ForecastPointSearchScreen
                    )
                )
            }

            is BottomNavEvent.NavigateToRadarScreen -> {
                controller.navigate(ScreenParameter.GouuRadarScreen(value.myLocation))
            }

            is BottomNavEvent.NavigateToWebViewOrCustomTab -> {
                // Navigation happens only if openWebPageFrom calls this lambda; it receives the
                // screen parameter as it.
                MainActivity.openWebPageFrom(activity, value.url) {
                    navigateToScreen(controller, screenParameter = it)
                }
            }
        }
    }

    private fun navigateToScreen(
        controller: NavHostController,
        screenParameter: ScreenParameter.SugotokuWebViewScreen
    ) {
        controller.navigate(ScreenParameter.MainNavGraph(screenParameter))
    }
}
