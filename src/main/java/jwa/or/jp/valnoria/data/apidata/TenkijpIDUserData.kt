/*
 * Holds one user's account and location details decoded from JSON with kotlinx.serialization,
 * mapping snake_case keys to properties; absent keys fall back to the defaults shown, and
 * statusCode defaults to -1 and stays mutable after decoding.
 */
package jwa.or.jp.valnoria.data.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ユーザ状態に関する情報を格納
 */
@Serializable
data class TenkijpIDUserData(
    val id: String? = "",
    @SerialName("member_id") val memberId: String? = "",
    @SerialName("object_id") val objectId: String? = "",
    val email: String? = "",
    val nickname: String? = "",
    val birthday: String? = null,
    val gender: Int? = 0,
    @SerialName("zip_code") val zipCode: String? = "",
    @SerialName("area_code") val areaCode: String? = "",
    @SerialName("pref_code") val prefCode: String? = "",
    @SerialName("city_code") val cityCode: String? = "",
    @SerialName("pref_name") val prefName: String? = "",
    @SerialName("city_name") val cityName: String? = "",
    @SerialName("jis_code") val jisCode: String? = "",
    @SerialName("jwa_forecast_code") val jwaForecastCode: Int? = 0,
    @SerialName("entry_date") val entryDate: String? = "",
    @SerialName("hashed_member_id") val hashedMemberId: String? = "",
    var statusCode: Int = -1
) : ApiData {

    //仮登録ユーザかどうかを返す//
    fun isProvisionalRegistration(): Boolean {
        // A missing "nickname" key decodes to "" and an explicit null stays null, so both count as
        // provisional. A nickname of " " has length 1, so that user counts as fully registered.
        return (nickname == null || nickname.length == 0)
    }
}
