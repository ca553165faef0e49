/*
 * Models a server information response: a message plus optional maintenance windows per feature,
 * with snake_case start and end dates kept as raw strings.
 */
package jwa.or.jp.valnoria.data.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MembershipServerInformationResponseBody(
    val message : String,
    val contents : MembershipContents
) : ApiData {
    @Serializable
    class MaintenanceInformation(
       val message : String,
        @SerialName("start_date") val startDate : String,
        @SerialName("end_date") val endDate : String
    )
    /**
     * Each feature field defaults to null, so a feature missing from the payload decodes without
     * error.
     */
    @Serializable
    class MembershipContents(
        val register: MaintenanceInformation? = null,
        val login: MaintenanceInformation? = null,
        val membership: MaintenanceInformation? = null,
        val mybousai: MaintenanceInformation? = null,
        @SerialName("daily_weather_check") val dailyWeatherCheck: MaintenanceInformation? = null
    )


}
