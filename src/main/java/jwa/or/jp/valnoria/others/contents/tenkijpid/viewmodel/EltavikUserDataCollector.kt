/*
 * Publishes each fetched user to the view model's user-data flow. It then loads memberId's data,
 * warnings and forecast days, in that order.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel

import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData
import kotlinx.coroutines.flow.FlowCollector

@Suppress("unused", "UNUSED_PARAMETER")
internal class EltavikUserDataCollector(private val viewModel: MyEltavikViewModel, private val memberId: String) : FlowCollector<TenkijpIDUserData> {

    override suspend fun emit(value: TenkijpIDUserData) = handleUserData(value)

    private suspend fun handleUserData(data: TenkijpIDUserData) {
        // The user is emitted before any of the loads start.
        viewModel.getUserDataFlow().emit(data)
        viewModel.loadMyTenkiEltavikStatic(memberId)
        viewModel.getWarnDataStatic()
        viewModel.getForecastDaysDataStatic()
    }
}
