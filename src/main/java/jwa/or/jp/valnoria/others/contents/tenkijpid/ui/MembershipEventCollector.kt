/*
 * Turns each InfoItem emitted by the view model into a UI effect. A row goes to the onInfoRow
 * callback, a maintenance event to onShowMaintenance, and a URL opens in a custom tab over the
 * held activity. As a FlowCollector, it is driven by a flow's collect call, one event at a time in
 * emission order.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import android.app.Activity
import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.MembershipInformationViewModel
import jwa.or.jp.valnoria.others.contents.web.CustomTabLauncher
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles membership screen events from the view model.
 */
internal class MembershipEventCollector(
    private val onInfoRow: (label: String, value: String) -> Unit,
    private val onShowMaintenance: () -> Unit,
    private val activity: Activity
) : FlowCollector<MembershipInformationViewModel.InfoItem> {

    /**
     * Handle [event].
     */
    private fun handleEvent(event: MembershipInformationViewModel.InfoItem) = when(event) {
        is MembershipInformationViewModel.InfoItem.InfoRow -> {
            // The event title is passed as the label argument and its value as the value argument.
            onInfoRow.invoke(event.title, event.value)
        }

        is MembershipInformationViewModel.InfoItem.ShowMaintenance -> {
            onShowMaintenance.invoke()
        }

        is MembershipInformationViewModel.InfoItem.OpenUrl -> {
            // Uses the shared CustomTabLauncher instance, with the activity passed at construction
            // as the launch context.
            CustomTabLauncher.getInstance().openInCustomTab(activity, event.url)
        }
    }

    /**
     * Handles each emitted event.
     */
    override suspend fun emit(value: MembershipInformationViewModel.InfoItem) {
        // Handling does not suspend, so emit returns only after the callback or tab launch
        // returns.
        handleEvent(value)
    }
}
