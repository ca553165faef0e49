/*
 * Passes each received point data to the view model's forced forecast-notification registration,
 * one call per value, and the flow waits until that call returns.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import jwa.or.jp.valnoria.others.model.data.PointData

import kotlinx.coroutines.flow.FlowCollector

internal class PointDataCollector(private val viewModel: ForecastViewModel) :
    FlowCollector<PointData> {
    override suspend fun emit(value: PointData) {
        emitPointData(value)
    }

    private suspend fun emitPointData(data: PointData) {
        viewModel.accessForceRegisterForecastNotification(data)
    }
}
