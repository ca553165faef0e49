/*
 * Turns each non-null user data value into a nickname and balance pair, fetching the balance from
 * the view model per value.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel

import jwa.or.jp.valnoria.others.model.data.TenkijpMemberBalanceModel
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData
import kotlinx.coroutines.flow.FlowCollector

internal class NicknameBalanceCollector(
    private val collector: FlowCollector<Pair<String?, TenkijpMemberBalanceModel>>,
    private val viewModel: MembershipInformationViewModel,
)
    : FlowCollector<TenkijpIDUserData?>
{
    override suspend fun emit(value: TenkijpIDUserData?)
    {
        // 値の取り出し
        value ?: return
        // When no balance comes back, nothing is emitted for this value.
        val balanceModel = viewModel.fetchMemberBalance() ?: return

        collector.emit(value.nickname to balanceModel)
    }
}
