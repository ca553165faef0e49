/*
 * Maps a flow of membership server data to the mybousai maintenance notice. It collects upstream
 * through a new MybousaiMaintenanceCollector, which gives one output for each upstream value.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import jwa.or.jp.valnoria.others.model.data.MaintenanceInformation
import jwa.or.jp.valnoria.others.model.data.MembershipServerInformationData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MybousaiMaintenanceFlow (
    private val flow: Flow<MembershipServerInformationData?>
):Flow<MaintenanceInformation?>{
    override suspend fun collect(collector: FlowCollector<MaintenanceInformation?>) {
        flow.collect(MybousaiMaintenanceCollector(collector))
    }
}
