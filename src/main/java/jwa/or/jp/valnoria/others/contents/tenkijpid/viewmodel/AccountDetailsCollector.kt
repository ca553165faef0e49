/*
 * Reacts to each section and member id pair by emitting a member id info row for the account
 * details section, then asking the view model to load member data.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel

import android.app.Application
import jwa.or.jp.valnoria.others.AppResources
import kotlinx.coroutines.flow.FlowCollector

internal class AccountDetailsCollector(
    private val viewModel: MembershipInformationViewModel,
) : FlowCollector<Pair<MembershipInformationViewModel.MembershipSection?, String?>> {
    override suspend fun emit(value: Pair<MembershipInformationViewModel.MembershipSection?, String?>) {
        val section = value.first
        val memberId = value.second

        // A null id stops handling before the section check, so nothing is emitted or loaded.
        if (null == memberId) return

        // Only the account details section shows the member row
        if (MembershipInformationViewModel.MembershipSection.AccountDetails != section) return

        viewModel.getInfoRowFlow().emit(
            MembershipInformationViewModel.InfoItem.InfoRow(
                title = viewModel.getApplication<Application>().getString(AppResources.StringIds.memberIdTitle),
                value = memberId
            )
        )

        // Loading starts only after the row emit has returned.
        viewModel.getMemberData()
    }
}
