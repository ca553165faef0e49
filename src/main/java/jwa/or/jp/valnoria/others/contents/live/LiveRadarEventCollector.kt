/*
 * Routes one-shot UI events from the live radar view model to navigation. A web view event is
 * passed to the supplied callback, and a custom-tab event opens the URL through the shared
 * launcher on the given activity.
 */
package jwa.or.jp.valnoria.others.contents.live

import android.app.Activity
import jwa.or.jp.valnoria.others.contents.web.CustomTabLauncher
import kotlinx.coroutines.flow.FlowCollector

internal class LiveRadarEventCollector(
    private val onNavigateToSugotokuWebViewScreen: (String) -> Unit,
    private val activity: Activity
) : FlowCollector<LiveRadarViewModel.UiEvent> {
    override suspend fun emit(value: LiveRadarViewModel.UiEvent) {
        // Each branch hands the event's url on unchanged.
        when (value) {
            is LiveRadarViewModel.UiEvent.NavigateToSugotokuWebView -> {
                this.onNavigateToSugotokuWebViewScreen(value.url)
            }
            is LiveRadarViewModel.UiEvent.OpenCustomTab -> {
                CustomTabLauncher.getInstance().openInCustomTab(
                    this.activity,
                    value.url
                )
            }
        }
    }
}
