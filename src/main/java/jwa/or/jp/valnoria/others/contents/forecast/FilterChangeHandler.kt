package jwa.or.jp.valnoria.others.contents.forecast

import jwa.or.jp.valnoria.others.MainViewModel

// Runs for each value that passes the upstream `true` filter.
internal fun FilterChangeHandler(
    isForecastFilterActive: Boolean,
    viewModel: ForecastViewModel,
    mainViewModel: MainViewModel,
) {
    // The location update is requested before the tutorial overlay is hidden.
    viewModel.onUpdateLocationIfPossible()
    mainViewModel.hideTutorialOverlay()
}
