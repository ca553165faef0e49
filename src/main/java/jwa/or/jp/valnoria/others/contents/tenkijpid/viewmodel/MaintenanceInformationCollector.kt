/*
 * Reduces each server information value to its maintenance notice, passing it on only while now
 * falls between its start and end dates, otherwise null.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel

import app.util.ShareImages
import jwa.or.jp.valnoria.others.model.data.MaintenanceInformation
import jwa.or.jp.valnoria.others.model.data.MembershipServerInformationData
import kotlinx.coroutines.flow.FlowCollector

internal class MaintenanceInformationCollector(private val collector: FlowCollector<MaintenanceInformation?>)
    : FlowCollector<MembershipServerInformationData?>
{
    override suspend fun emit(value: MembershipServerInformationData?)
    {
        val maintenance = value?.contents?.mybousai

        // Should the date check throw, the notice is passed on unchanged.
        collector.emit(try{
            if(ShareImages.isNowWithin(maintenance?.startDate, maintenance?.endDate)) maintenance
            else null
        }catch(_: Exception){ maintenance })
    }
}
