/*
 * Starts four coroutines in the caller's scope for the forecast tab. They sync the pager with the
 * UI state, watch page selection, collect UI events into the snackbar host, and react to flag
 * changes. All four run concurrently and end when the scope is cancelled.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 天気予報タブのエフェクトを管理する。
 * ページ同期・ページ選択監視・イベント購読・フラグ変化検知を行う。
 */
private fun CoroutineScope.ForecastEffectScope(
    uiState: State<ForecastUiState>,
    pagerState: PagerState,
    fragment: ForecastFragment,
    flagState: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState,
) {
    launch { PagerPageSync(uiState, pagerState) }
    launch { PageSelectionObserver(pagerState, uiState, fragment, flagState) }
    launch { UiEventCollector(fragment, snackbarHostState) }
    // snapshotFlow emits each distinct new flag value. collectLatest cancels a still-running
    // FlagTriggerHandler when a newer value arrives, so only the latest value's handling
    // completes.
    launch { snapshotFlow { FlagStateProvider(flagState) }.collectLatest { FlagTriggerHandler(fragment, it) } }
}
