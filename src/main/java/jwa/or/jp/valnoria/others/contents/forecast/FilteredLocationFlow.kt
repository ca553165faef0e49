/*
 * When collected, runs the source location flow through LocationFlagSaveCollector. Named locations
 * reach the downstream collector, and unnamed ones only save the force-subscribe flag.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import jwa.or.jp.valnoria.others.model.data.apidata.LatLon2JisData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredLocationFlow(
    private val flow: Flow<LatLon2JisData>,
    private val viewModel: ForecastViewModel
) : Flow<LatLon2JisData> {
    override suspend fun collect(collector: FlowCollector<LatLon2JisData>) {
        flow.collect(LocationFlagSaveCollector(collector, viewModel))
    }
}
