package jwa.or.jp.valnoria.others.contents.forecast

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest

// Collect UI state snapshots and apply them to the pager
suspend fun PagerPageSync(state: State<ForecastUiState>, pagerState: PagerState) {
    // collectLatest cancels an unfinished scroll once a newer page is emitted, so only the latest
    // target is applied.
    snapshotFlow(CurrentPageProvider(state))
        .collectLatest { ScrollToPageAction(pagerState, it) }
}
