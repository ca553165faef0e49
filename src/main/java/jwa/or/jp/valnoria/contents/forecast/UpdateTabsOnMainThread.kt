/*
 * Runs the view model's updateTabs on the Main dispatcher, suspending until it returns.
 */
package jwa.or.jp.valnoria.contents.forecast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun updateTabsOnMainThread(model: MainViewModel) {
    withContext(Dispatchers.Main) { model.updateTabs() }
}
