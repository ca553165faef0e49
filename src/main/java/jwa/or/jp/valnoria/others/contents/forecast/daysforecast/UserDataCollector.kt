/*
 * AuthStateCollector uses this collector after an interactive sign-in. It emits each user data
 * value into the view model's messageState, just as UserDataForwarder does.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData

import kotlinx.coroutines.flow.FlowCollector

class UserDataCollector (
    private val viewModel:DaysForecastViewModel,
): FlowCollector<TenkijpIDUserData> {
    override suspend fun emit(value: TenkijpIDUserData) {
        emitUserData(value)
    }

    private suspend fun emitUserData(data: TenkijpIDUserData) {
        viewModel.messageState.emit(data)
    }
}
