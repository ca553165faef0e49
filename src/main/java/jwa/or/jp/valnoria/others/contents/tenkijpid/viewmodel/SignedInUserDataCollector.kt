/*
 * Handles users fetched after silent authentication: each user is emitted to the user-data flow,
 * then memberId's data, warnings and forecast days load in order.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel

import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData
import kotlinx.coroutines.flow.FlowCollector

@Suppress("unused", "UNUSED_PARAMETER")
internal class SignedInUserDataCollector(private val viewModel: MyEltavikViewModel, private val memberId: String) : FlowCollector<TenkijpIDUserData> {

    override suspend fun emit(value: TenkijpIDUserData) = handleSignedInUser(value)

    /**
     * These steps match EltavikUserDataCollector's exactly, so editing only one makes the two
     * sign-in paths differ.
     */
    private suspend fun handleSignedInUser(data: TenkijpIDUserData) {
        viewModel.getUserDataFlow().emit(data)
        viewModel.loadMyTenkiEltavikStatic(memberId)
        viewModel.getWarnDataStatic()
        viewModel.getForecastDaysDataStatic()
    }
}
