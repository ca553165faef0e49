/*
 * Watches page visibility through snapshotFlow and hands each changed value to a
 * RefreshOnChangeCollector for viewModel; collectLatest cancels any unfinished handling when a
 * newer value arrives.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import jwa.or.jp.valnoria.others.contents.forecast.hours.HoursForecastViewModel
import kotlinx.coroutines.flow.collectLatest

internal suspend fun PageSyncEffect(
    isPageVisibleState: MutableState<Boolean>,
    viewModel: HoursForecastViewModel,
) {
    snapshotFlow { isVisibleState(isPageVisibleState) }
        .collectLatest(RefreshOnChangeCollector(viewModel))
}
