/*
 * Collector that turns each emitted user data value, possibly null, into a logged-in flag and
 * forwards it downstream, one output per input.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import android.app.Application
import auth.storage.SecureAccountStorage
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData
import kotlinx.coroutines.flow.FlowCollector

internal class LoggedInMapCollector(
    private val collector: FlowCollector<Boolean>,
    private val viewModel: ForecastViewModel,
) :
    FlowCollector<TenkijpIDUserData?> {
    override suspend fun emit(value: TenkijpIDUserData?) {
        // A null value passes null for both member ID and nickname, and the view model's
        // Application serves as the storage context.
        val loggedIn = SecureAccountStorage.isLoggedIn(
            viewModel.getApplication<Application>(),
            value?.memberId,
            value?.nickname
        )
        collector.emit(loggedIn)
    }
}
