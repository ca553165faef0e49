/*
 * Routes the forecast view model's UI events to the screen. The event flow is wrapped in
 * EventFilterFlow, which drops idle events, and each remaining event goes to one
 * ForecastEventHandler built from the callbacks and Android objects held here. Because collection
 * uses collectLatest, a new event cancels the handler still working on the previous one. invoke
 * suspends for as long as the upstream keeps emitting.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import android.app.Activity
import android.content.Context
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class EventCollector(
    private val forecastViewModel: ForecastViewModel,
    private val activity: Activity,
    private val snackbarHostState: SnackbarHostState,
    private val onShowPrivacyPolicy: () -> Unit,
    private val onNavigateDailyWeatherCheck: () -> Unit,
    private val onNavigateMembership: (MembershipContentType, MembershipServerInformationData) -> Unit,
    private val onNavigateBrowser: (String?) -> Unit,
    private val context: Context,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        EventFilterFlow(forecastViewModel.getUiEventFlow())
            .collectLatest(
                ForecastEventHandler(
                    activity = activity,
                    snackbarHostState = snackbarHostState,
                    onShowPrivacyPolicy = onShowPrivacyPolicy,
                    onNavigateDailyWeatherCheck = onNavigateDailyWeatherCheck,
                    onNavigateMembership = onNavigateMembership,
                    onNavigateBrowser = onNavigateBrowser,
                    context = context,
                    viewModel = forecastViewModel,
                )::invoke,
            )
    }
}
