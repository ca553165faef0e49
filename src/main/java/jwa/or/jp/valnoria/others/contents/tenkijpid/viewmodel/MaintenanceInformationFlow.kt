/*
 * Adapts a flow of server information into a flow of maintenance notices; each collection
 * subscribes upstream afresh, wrapping the downstream collector in
 * MaintenanceInformationCollector.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel

import jwa.or.jp.valnoria.others.model.data.MaintenanceInformation
import jwa.or.jp.valnoria.others.model.data.MembershipServerInformationData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MaintenanceInformationFlow(private val flow: Flow<MembershipServerInformationData?>)
    : Flow<MaintenanceInformation?>
{
    override suspend fun collect(collector: FlowCollector<MaintenanceInformation?>)
    {
        flow.collect(MaintenanceInformationCollector(collector))
    }
}
