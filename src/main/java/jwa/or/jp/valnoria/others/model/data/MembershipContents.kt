/*
 * Gson maps each JSON key under contents to a nullable MaintenanceInformation, so a missing key
 * leaves its field null. The keys match the MembershipContentType values except
 * open_external_link, which has no field here.
 */
package jwa.or.jp.valnoria.others.model.data

import com.google.gson.annotations.SerializedName

data class MembershipContents(
    @SerializedName("register")
    val register: MaintenanceInformation?,

    @SerializedName("login")
    val login: MaintenanceInformation?,

    @SerializedName("membership")
    val membership: MaintenanceInformation?,

    @SerializedName("mybousai")
    val mybousai: MaintenanceInformation?,

    @SerializedName("daily_weather_check")
    val dailyWeatherCheck: MaintenanceInformation?
)
