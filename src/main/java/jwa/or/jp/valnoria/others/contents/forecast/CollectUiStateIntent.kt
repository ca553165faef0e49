/*
 * Combines the UI state with the latest intent, re-running the boot scroll-position check on each
 * change.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

suspend fun collectUiStateIntent(
    model: ForecastViewModel
){
    model.uiState.combine(model.intent) { state, intent ->
        emitScrollPosOnBoot(model, state, intent)
    }.collect()
}
