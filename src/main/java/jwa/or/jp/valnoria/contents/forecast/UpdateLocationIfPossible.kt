package jwa.or.jp.valnoria.contents.forecast

/**
 * Returns normally even when updateTabs throws, so callers never see a failure.
 */
suspend fun MainViewModel.updateLocationIfPossible() {
    // Failures while refreshing the tabs are swallowed.
    kotlin.runCatching {
        updateTabs()
    }
}
