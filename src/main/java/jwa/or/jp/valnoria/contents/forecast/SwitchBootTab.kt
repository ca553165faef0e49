/*
 * Refreshes the tabs, then moves the pager to the position chosen for boot, all on the main
 * dispatcher, logging any failure.
 */
package jwa.or.jp.valnoria.contents.forecast

import androidx.lifecycle.whenResumed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * 起動時のタブ切り替え処理
 */
internal suspend fun MainActivity.switchBootTab() {
  runCatching {
      withContext(Dispatchers.Main) {
        viewModel.updateTabs()
        val pager = binding.viewPager2
        // Suspends until the lifecycle is at least RESUMED, then reads the position on the IO
        // dispatcher.
        val scrollPosition = whenResumed { withContext(Dispatchers.IO) { viewModel.getScrollPosWhenBoot() } }
        pager.setCurrentItem(scrollPosition)
      }
    }.onFailure { Timber.e(it, "onResume() 起動時のタブ移動処理") }
}
