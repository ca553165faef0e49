/*
 * Collects the registration screen's one-shot UI events and turns each into a location permission
 * check, a short snackbar, a location permission request, or a view model state change, then
 * resets the event. Because collection uses collectLatest, a newer event cancels handling of the
 * current one, such as a snackbar still on screen.
 */
package jwa.or.jp.valnoria.others.contents.settings.point

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.core.content.ContextCompat
import app.util.LaunchAndPermissions
import kotlinx.coroutines.flow.collectLatest

/**
 * 地点登録のイベント監視
 */
internal suspend fun PermissionStateObserver(
    viewModel: ForecastPointRegistrationViewModel,
    activity: Activity,
    snackbarHostState: SnackbarHostState,
    launcher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
) {
    // If a new event arrives while a branch is suspended, that branch is cancelled and its
    // trailing resetEvent call is skipped.
    viewModel.event.collectLatest { event: ForecastPointRegistrationViewModel.UiEvent ->
        when (event) {
            is ForecastPointRegistrationViewModel.UiEvent.EnableLocation -> {
                if (event.isEnableLocation) {
                    // On Android 12 or later, only coarse permission is checked; without it the
                    // view model is put into fetching state instead of being asked to request
                    // permission.
                    if (LaunchAndPermissions.isAndroid12OrLater()) {
                        val coarse = ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                        if (coarse != PackageManager.PERMISSION_GRANTED) {
                            viewModel.setFetchingState(true)
                        } else {
                            viewModel.onRequestLocationPermission()
                        }
                    } else {
                        viewModel.onRequestLocationPermission()
                    }
                } else {
                    // When location is disabled, only the progress state is set and no permission
                    // is checked.
                    viewModel.setProgress(true)
                }
            }

            is ForecastPointRegistrationViewModel.UiEvent.Snackbar -> {
                snackbarHostState.showSnackbar(event.message, duration = SnackbarDuration.Short)
            }

            is ForecastPointRegistrationViewModel.UiEvent.Reload -> {
                // Both coarse and fine location are requested in one call, and the results go to
                // whatever callback the launcher was registered with.
                launcher.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                    )
                )
            }

            ForecastPointRegistrationViewModel.UiEvent.Nothing -> {}
        }
        // Runs after every completed branch, including Nothing.
        viewModel.resetEvent()
    }
}
