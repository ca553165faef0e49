/*
 * Watches whether a point can be registered, and each time that flag is true shows the tutorial
 * overlay and then clears the limit state.
 */
package jwa.or.jp.valnoria.others.contents.settings.point

import jwa.or.jp.valnoria.others.MainViewModel
import kotlinx.coroutines.flow.collectLatest

internal suspend fun RegistrationStateObserver(
    viewModel: ForecastPointRegistrationViewModel,
    mainViewModel: MainViewModel,
) {
    viewModel.getCanRegisterState().collectLatest {
        if (it) {
            mainViewModel.showTutorialOverlay()
            viewModel.clearLimitState()
        }
    }
}
