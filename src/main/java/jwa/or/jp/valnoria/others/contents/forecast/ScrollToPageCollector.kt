/*
 * Jumps the pager to the given page without animation, suspending until done.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import androidx.compose.foundation.pager.PagerState

internal class ScrollToPageCollector(private val pagerState: PagerState) {
    suspend operator fun invoke(pageIndex: Int) {
        pagerState.scrollToPage(pageIndex)
    }
}
