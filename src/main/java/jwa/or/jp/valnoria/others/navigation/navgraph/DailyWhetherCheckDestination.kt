/*
 * Sets the daily weather check title and shows that screen with the MainViewModel and the two exit
 * callbacks supplied by the caller.
 */
package jwa.or.jp.valnoria.others.navigation.navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.MainViewModel
import jwa.or.jp.valnoria.others.contents.dailywhethercheck.DailyWeatherCheckScreenView

internal class DailyWhetherCheckDestination(
    private val viewModel: MainViewModel,
    private val controller: NavHostController,
    private val onBack: () -> Unit,
    private val onDismiss: () -> Unit,
    private val text: MutableState<String>,
) {
    @Composable
    fun composeContent(
        animatedContentScope: AnimatedContentScope,
        navEntry: NavBackStackEntry,
    ) {
        // The string is resolved from the current resources at composition time, so a
        // recomposition after a configuration change such as locale picks up the new text.
        text.value = stringResource(R.string.daily_weather_check_title)
        // onBack pops this graph's back stack (MainNavGraph's navigateBack). onDismiss bypasses
        // the controller.
        DailyWeatherCheckScreenView(
            mainViewModel = viewModel,
            onBack = onBack,
            onBackToForecastScreen = onDismiss,
        )
    }
}
