/*
 * Starts a location refresh only while the UI state reports loading. Otherwise it returns without
 * doing anything.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import androidx.compose.runtime.State
import jwa.or.jp.valnoria.others.model.repository.location.LocationRepository

/**
 * ローディング時に位置情報更新を開始する。
 */
private suspend fun RefreshLocationCollector(
    fragment: ForecastFragment,
    uiState: State<ForecastUiState>,
) {
    if (ForecastScreenContent.isLoading(uiState)) {
        // startRefresh runs before the repository request.
        fragment.forecastViewModel.startRefresh()
        LocationRepository.refreshLocation(false)
    }
}
