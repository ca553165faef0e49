/*
 * Wraps a flow of user data so each collection runs it through NicknameBalanceCollector, yielding
 * nickname and balance pairs; upstream emission suspends until each balance fetch finishes.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel

import jwa.or.jp.valnoria.others.model.data.TenkijpMemberBalanceModel
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NicknameBalanceFlow(
    private val flow: Flow<TenkijpIDUserData?>,
    private val viewModel: MembershipInformationViewModel,
)
    : Flow<Pair<String?, TenkijpMemberBalanceModel>>
{
    override suspend fun collect(collector: FlowCollector<Pair<String?, TenkijpMemberBalanceModel>>)
    {
        flow.collect(NicknameBalanceCollector(collector, viewModel))
    }
}
