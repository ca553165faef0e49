/*
 * A terminal collector: each point data value makes the view model force a forecast notification
 * registration, and nothing is forwarded further.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import jwa.or.jp.valnoria.others.model.data.PointData
import kotlinx.coroutines.flow.FlowCollector

internal class ForecastNotificationCollector(
    private val viewModel: ForecastViewModel
) : FlowCollector<PointData> {
    override suspend fun emit(data: PointData) {
        viewModel.forceRegisterForecastNotification(data)
    }
}
