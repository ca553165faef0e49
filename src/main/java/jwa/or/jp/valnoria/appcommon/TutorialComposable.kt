/*
 * Shows the tutorial dialog screen and, once it is dismissed, navigates to TopNavGraph as the new
 * start of the app.
 */
package jwa.or.jp.valnoria.appcommon

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.ScreenParameter
import jwa.or.jp.valnoria.others.contents.tutorial.TutorialDialogScreenView

class TutorialComposable(
    private val controller: NavHostController
) {

    @Composable
    fun composeTutorial(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {

        val onNext: () -> Unit = { navigateToStart(controller) }

        TutorialDialogScreenView(onDismissDialog = onNext)
    }

    private fun navigateToStart(controller: NavHostController) {
        controller.navigate(ScreenParameter.TopNavGraph) {
            popUpTo(0)
            // launchSingleTop keeps a TopNavGraph that is already on top from being added a second
            // time.
            launchSingleTop = true
        }
    }
}
