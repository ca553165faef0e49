package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.MembershipInformationViewModel

/**
 * Action for point mall menu.
 */
internal class PointMallMenuAction(private val viewModel: MembershipInformationViewModel) :
    () -> Unit {

    /**
     * Forwards the click to [MembershipInformationViewModel.onClickPointMallMenu].
     */
    override fun invoke() {
        // Holds no state; each invocation forwards exactly one click to the view model.
        viewModel.onClickPointMallMenu()
    }
}
