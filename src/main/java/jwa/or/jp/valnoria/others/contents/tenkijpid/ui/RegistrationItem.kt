/*
 * Renders the registration-info row. A tap logs three analytics events right away, then opens the
 * membership page for the AccountDetails section in a coroutine. The caller supplies the scope,
 * the view model and the Activity, and the click forwards these stored fields into
 * onRegistrationClick.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import android.app.Activity
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.MembershipInformationViewModel
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RegistrationItem(
    private val scope: CoroutineScope,
    private val viewModel: MembershipInformationViewModel,
    private val activity: Activity
) {
    @Composable
    fun LazyItemScope.content() {
        MemberShipItem(
            text = "登録情報",
            onClick = {
                onRegistrationClick(
                    scope = scope,
                    viewModel = viewModel,
                    activity = activity
                )
            }
        )
    }

    private fun onRegistrationClick(
        scope: CoroutineScope,
        viewModel: MembershipInformationViewModel,
        activity: Activity
    ) {
        // The screen-view event is recorded when the row is tapped, before the page has actually
        // been opened.
        FirebaseManager.instance.sendScreenViewEvent(ScreenViewEvents.MEMBERSHIP_BROWSER_SCREEN.screenName)
        FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.MEMBERSHIP_INFO_REGISTRATION_BUTTON)
        // This transition event carries a bundle whose param2Key entry tags the destination as the
        // registration info page.
        FirebaseManager.instance.sendSelectContentsEvent(
            SelectContentParams.MEMBERSHIP_BROWSER_TRANSITION,
            bundleOf(
                SelectContentParams.MEMBERSHIP_BROWSER_TRANSITION.param2Key to "registration_info_page"
            )
        )
        // openMembershipPage runs inside launch, so it may suspend. The job belongs to the
        // supplied scope, and cancelling that scope cancels the page opening.
        scope.launch {
            viewModel.openMembershipPage(
                activity,
                MembershipInformationViewModel.MembershipSection.AccountDetails
            )
        }
    }
}
