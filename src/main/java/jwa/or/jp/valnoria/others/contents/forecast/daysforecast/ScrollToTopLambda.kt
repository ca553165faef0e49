/*
 * A suspend function object that animates the given ScrollState back to offset 0, the top of the
 * scrollable content.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls the forecast back to the top.
 */
private class ScrollToTopLambda(
    private val scrollState: ScrollState
) {
    /**
     * Returns only after the animation finishes, and cancelling the calling coroutine stops the
     * scroll partway.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        scrollState.animateScrollTo(0)
    }
}
