/*
 * Reports whether the main list's LazyListState is scrolling, reading it again on each call.
 */
package jwa.or.jp.valnoria.others.contents.forecast.hours

import androidx.compose.foundation.lazy.LazyListState

private class MainScrollInProgress(
    private val mainScrollState: LazyListState
) : () -> Boolean {

    override fun invoke(): Boolean = mainScrollState.isScrollInProgress

}
