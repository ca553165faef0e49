/*
 * Reads the mybousai maintenance notice from membership server data. It forwards the notice only
 * while ShareImages.isWithinPeriod returns true for the notice's start and end dates, and forwards
 * null when the check returns false.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import app.util.ShareImages
import jwa.or.jp.valnoria.others.model.data.MaintenanceInformation
import jwa.or.jp.valnoria.others.model.data.MembershipServerInformationData

import kotlinx.coroutines.flow.FlowCollector

class MybousaiMaintenanceCollector (
    private val collector:FlowCollector<MaintenanceInformation?>

):FlowCollector<MembershipServerInformationData?>{
    override suspend fun emit(value: MembershipServerInformationData?) {
        // If the value, its contents or mybousai is null, the notice is null and both dates are
        // passed to the period check as null.
        val mybousai =value?.contents?.mybousai
        val maintenance =
            try{
                when(ShareImages.isWithinPeriod(mybousai?.startDate , mybousai?.endDate)){
                    true -> mybousai
                    false -> null
                }
            }catch (e:Exception){
                // the unchecked value is kept when the period check fails
                mybousai
            }
        // Exactly one value is emitted for each upstream value, including null.
        collector.emit(maintenance)
    }

}
