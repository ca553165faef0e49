/*
 * On invoke, calls the view model's reload, as RefreshMembershipAction does.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.MembershipViewModel

internal class ReloadMembershipAction(
    private val viewModel: MembershipViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.reload()
    }
}
