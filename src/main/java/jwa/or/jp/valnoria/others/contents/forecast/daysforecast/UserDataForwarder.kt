/*
 * AuthStateCollector uses this collector after silent authentication. It emits each user data
 * value into the view model's messageState, just as UserDataCollector does.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData

import kotlinx.coroutines.flow.FlowCollector

class UserDataForwarder (
    private val viewModel:DaysForecastViewModel,
): FlowCollector<TenkijpIDUserData>{
    override suspend fun emit(value: TenkijpIDUserData) {
        forwardUserData(value)
    }

    private suspend fun forwardUserData(data: TenkijpIDUserData){
        viewModel.messageState.emit(data)
    }
}
