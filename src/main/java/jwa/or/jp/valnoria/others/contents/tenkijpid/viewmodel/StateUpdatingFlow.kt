/*
 * Wraps a balance flow so each collection routes every balance through StateUpdatingCollector into
 * the view model's state, emitting one Unit per stored balance.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel

import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.MembershipInformationViewModel.BalanceState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StateUpdatingFlow(
    private val flow: Flow<BalanceState>,
    private val viewModel: MembershipInformationViewModel,
)
    : Flow<Unit>
{
    override suspend fun collect(collector: FlowCollector<Unit>)
    {
        flow.collect(StateUpdatingCollector(collector, viewModel))
    }
}
