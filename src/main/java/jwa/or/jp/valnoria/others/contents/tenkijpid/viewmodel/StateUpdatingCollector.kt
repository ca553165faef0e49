/*
 * Stores each received balance in the view model's shared state and then signals downstream with
 * Unit, using a compare-and-set retry loop so a concurrent state write is retried rather than
 * lost.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel

import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.MembershipInformationViewModel.BalanceState
import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.MembershipInformationViewModel.MembershipPanelState
import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.MembershipInformationViewModel.MembershipUiState
import kotlinx.coroutines.flow.FlowCollector

internal class StateUpdatingCollector(
    private val collector: FlowCollector<Unit>,
    private val viewModel: MembershipInformationViewModel,
)
    : FlowCollector<BalanceState>
{
    override suspend fun emit(value: BalanceState)
    {
        viewModel.stateFlow.apply {
            // The panel is read once, before the compare-and-set loop
            this.value.panel
                .let { prevPanel ->
                while(true)
                {
                    // Read afresh on every retry so the copy builds on the latest state; a missing
                    // panel becomes a new panel holding only this balance.
                    val prevState: MembershipUiState = this.value
                    if(
                        this.compareAndSet(
                            expect = prevState,
                            update = prevState.copy(
                                panel = prevPanel?.copy(balance = value) ?: MembershipPanelState(balance = value)
                            )
                        )
                    )break
                }
            }

            // Sent only after the state holds the balance.
            collector.emit(Unit)
        }
    }
}
