/*
 * Completion callback that logs the page position it was constructed with after the tab position
 * is saved.
 */
package jwa.or.jp.valnoria.contents.forecast

import timber.log.Timber

internal class LogSavedTabPosition(private val currentPagePosition: Int) : () -> Unit {
    override fun invoke() {
        Timber.d("saveRecyclerViewCurrentPosition() saved tab position is $currentPagePosition")
    }
}
