/*
 * Turns the view model's settingsState stream of ForecastEvent values into UI actions.
 * NoNavigation values are dropped, snackbar messages are shown on the stored SnackbarHostState,
 * and maintenance messages open an alert dialog on the stored activity. Every other event type is
 * forwarded, with its payload fields, to the constructor callback for that type. After each
 * handled event, the view model's emitRefreshEvent() is called. Because collection uses
 * collectLatest, a newer event cancels the handling of the one before it, including the call that
 * follows it.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.SnackbarHostState
import app.dialog.AlertDialogFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

/**
 * Collects the view model's one-shot UI and navigation events.
 *
 * Skips NoNavigation, delegates every other ForecastEvent to the matching callback and
 * notifies the view model once the event has been handled.
 */
internal class ForecastCollectLambda(
    private val viewModel: DaysForecastViewModel,
    private val snackbarHostState: SnackbarHostState,
    private val onUpdateLocation: () -> Unit,
    private val activity: AppCompatActivity,
    private val onSugotokuUrl: (String) -> Unit,
    private val onCustomTabUrl: (String) -> Unit,
    private val onRegisteredIndexes: (Boolean, Int, Any?, Any?, Any?) -> Unit,
    private val onDisplaySettings: () -> Unit,
    private val onMembershipBrowser: (String, Any?) -> Unit,
    private val onDailyWeatherCheck: () -> Unit,
    private val onMyTenkiEltavik: () -> Unit,
    private val onNotificationSettings: () -> Unit,
    private val onForecastReading: (Any?, Int, Any?) -> Unit,
    private val onBilling: () -> Unit,
    private val onRewardAds: () -> Unit
) {
    /**
     * Suspends for as long as settingsState is collected, and returns only if that flow completes
     * or the coroutine is cancelled.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // The filter runs before collectLatest, so NoNavigation never reaches the handler and
        // never triggers emitRefreshEvent(). showSnackbar() stays suspended until the snackbar is
        // dismissed. With collectLatest, an event that arrives in that time cancels the handler,
        // and the earlier event then gets no emitRefreshEvent() call.
        viewModel.settingsState
            .filter { it !is DaysForecastViewModel.ForecastEvent.NoNavigation }
            .collectLatest { event ->
                when (event) {
                    is DaysForecastViewModel.ForecastEvent.SnackBarMessage ->
                        snackbarHostState.showSnackbar(event.message)

                    is DaysForecastViewModel.ForecastEvent.UpdateLocationIfPossible ->
                        onUpdateLocation.invoke()

                    is DaysForecastViewModel.ForecastEvent.ShowMaintenanceDialog ->
                        AlertDialogFactory()
                            .createDialog(activity, AlertDialogFactory.DialogType.MEMBERSHIP_MAINTENANCE)
                            .setMessage(event.message)
                            .show()

                    is DaysForecastViewModel.ForecastEvent.NavigateToSugotokuWebView ->
                        onSugotokuUrl.invoke(event.url)

                    is DaysForecastViewModel.ForecastEvent.OpenCustomTab ->
                        onCustomTabUrl.invoke(event.url)

                    is DaysForecastViewModel.ForecastEvent.NavigateToRegisteredIndexesListScreen ->
                        onRegisteredIndexes.invoke(event.isEnabled, event.index, event.code, event.name, event.extra)

                    is DaysForecastViewModel.ForecastEvent.NavigateToDisplaySettingScreen ->
                        onDisplaySettings.invoke()

                    is DaysForecastViewModel.ForecastEvent.NavigateToMembershipBrowserScreen ->
                        onMembershipBrowser.invoke(event.url, event.extra)

                    is DaysForecastViewModel.ForecastEvent.NavigateToDailyWeatherCheckScreen ->
                        onDailyWeatherCheck.invoke()

                    is DaysForecastViewModel.ForecastEvent.NavigateToMyTenkiEltavikScreen ->
                        onMyTenkiEltavik.invoke()

                    is DaysForecastViewModel.ForecastEvent.NavigateToNotificationSettingsScreen ->
                        onNotificationSettings.invoke()

                    is DaysForecastViewModel.ForecastEvent.NavigateToForecastReadingScreen ->
                        onForecastReading.invoke(event.code, event.index, event.extra)

                    is DaysForecastViewModel.ForecastEvent.NavigateToBillingScreen ->
                        onBilling.invoke()

                    is DaysForecastViewModel.ForecastEvent.NavigateToRewardAdsDialog ->
                        onRewardAds.invoke()

                    is DaysForecastViewModel.ForecastEvent.NoNavigation -> Unit
                }
                // Runs only after the matching branch returns. For SnackBarMessage that is after
                // the snackbar is dismissed; for every other event it is right after the callback
                // or the dialog's show() returns.
                viewModel.emitRefreshEvent()
            }
    }
}
