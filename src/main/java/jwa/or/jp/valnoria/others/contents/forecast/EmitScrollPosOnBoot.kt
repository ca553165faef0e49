/*
 * Emits a scroll position derived from the current one, but only when tabs exist and an intent is
 * set.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import android.content.Intent

suspend fun emitScrollPosOnBoot(
    model: ForecastViewModel,
    state: ForecastViewModel.UiState,
    intent: Intent?
){
    if (state.tabs.isEmpty() || intent == null) return
    model.position.emit(
        model.getScrollPosWhenBoot(model.position.value)
    )
}
