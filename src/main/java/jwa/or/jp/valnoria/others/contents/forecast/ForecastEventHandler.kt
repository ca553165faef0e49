/*
 * Turns one UI event into its effect on screen, which is a location resolution request, a
 * snackbar, a dialog or a navigation callback. It then tells the view model that the event has
 * been handled.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import androidx.compose.material3.SnackbarHostState
import app.dialog.AlertDialogFactory
import jwa.or.jp.valnoria.others.contents.forecast.ForecastViewModel.UiEvent
import jwa.or.jp.valnoria.others.contents.web.CustomTabLauncher
import timber.log.Timber

internal class ForecastEventHandler(
    private val activity: Activity,
    private val snackbarHostState: SnackbarHostState,
    private val onShowPrivacyPolicy: () -> Unit,
    private val onNavigateDailyWeatherCheck: () -> Unit,
    private val onNavigateMembership: (String, String?) -> Unit,
    private val onNavigateBrowser: (String) -> Unit,
    private val context: Context,
    private val viewModel: ForecastViewModel,
) {
    suspend operator fun invoke(event: UiEvent) {
        when (event) {
            is UiEvent.RequestDeviceLocationPermission -> {
                // A failing resolution intent is logged and not rethrown, so the event is still
                // cleared below.
                try {
                    event
                        .rae
                        .startResolutionForResult(
                            activity,
                            1,
                        )
                } catch (e: IntentSender.SendIntentException) {
                    Timber.e(e, "PendingIntent unable to execute request.")
                }
            }
            is UiEvent.Snackbar -> {
                // showSnackbar suspends until the snackbar is dismissed or times out, so the event
                // is cleared only after that. Under collectLatest, a newer event cancels this
                // wait, and the clear below is then skipped for this event.
                snackbarHostState.showSnackbar(event.message)
            }
            is UiEvent.ShowUpdatePrivacyPolicyScreen -> {
                onShowPrivacyPolicy()
            }
            is UiEvent.Nothing,
            is UiEvent.ShowInitializationErrorDialog,
            is UiEvent.ShowLocationErrorDialog,
            -> Unit
            is UiEvent.NavigateToDailyWeatherCheckScreen -> {
                onNavigateDailyWeatherCheck()
            }
            is UiEvent.NavigateToMembershipBrowserScreen -> {
                onNavigateMembership(event.url, event.token)
            }
            is UiEvent.ShowMembershipMaintenanceDialog -> {
                // A new factory is created for each event, and the dialog text comes from the
                // event itself.
                AlertDialogFactory()
                    .createDialog(
                        activity,
                        AlertDialogFactory.DialogType.MEMBERSHIP_MAINTENANCE,
                    ).setMessage(event.message)
                    .show()
            }
            is UiEvent.NavigateToBrowserScreen -> {
                // Sugotoku picks the in-app browser route; otherwise the url opens in a custom
                // tab.
                if (event.isSugotoku) {
                    onNavigateBrowser(event.url)
                } else {
                    // This path never calls onNavigateBrowser. It opens the url through the shared
                    // launcher using the stored context.
                    CustomTabLauncher
                        .getInstance()
                        .openInCustomTab(context, event.url)
                }
            }
        }

        // Runs after every branch, including the ones that do nothing, such as Nothing and the
        // initialization and location error dialogs. As a result, each handled event is cleared in
        // the view model, even when it has no action here.
        viewModel.clearUiEvent()
    }
}
