/*
 * Maps each id and balance pair from the source flow to a balance state with number-formatted
 * points and coins, emitting one state per source value.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel

import jwa.or.jp.valnoria.others.model.data.TenkijpMemberBalanceModel
import jwa.or.jp.valnoria.others.util.kotlin.toplevelfunc.formatNumber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BalanceFlow(
    private val source: Flow<Pair<String?, TenkijpMemberBalanceModel>>
) : Flow<MembershipInformationViewModel.BalanceState> {
    override suspend fun collect(collector: FlowCollector<MembershipInformationViewModel.BalanceState>) {
        source.collect { (id, balance) ->
            val formattedPoints = formatNumber(balance.point)
            val formattedCoins = formatNumber(balance.coin)
            // A null id becomes an empty string, so the state never holds a null id.
            collector.emit(MembershipInformationViewModel.BalanceState(id.orEmpty(), formattedPoints, formattedCoins))
        }
    }
}
