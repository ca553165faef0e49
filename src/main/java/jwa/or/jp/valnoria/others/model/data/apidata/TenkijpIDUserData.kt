/*
 * Holds the user record that the server returns, read by Gson through the SerializedName keys into
 * nullable fields. Most strings default to "", birthday to null and gender to 0, so a missing key
 * and an explicit null can end up with different values.
 */
package jwa.or.jp.valnoria.others.model.data.apidata

import com.google.gson.annotations.SerializedName
import jwa.or.jp.valnoria.others.model.data.TenkijpIdStatusCode

//サーバーからユーザー情報が帰ってくる
data class
/**
 * statusCode has no SerializedName and is a var, so it can be set after parsing; it starts at
 * TenkijpIdStatusCode.DEFAULT.code.
 */
TenkijpIDUserData(
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("member_id")
    val memberId: String? = "",
    @SerializedName("object_id")
    val objectId: String? = "",
    @SerializedName("email")
    val email: String? = "",
    @SerializedName("nickname")
    val nickname: String? = "",
    @SerializedName("birthday")
    val birthday: String? = null,
    @SerializedName("gender")
    val gender: Int? = 0,
    @SerializedName("zip_code")
    val zipCode: String? = "",
    @SerializedName("area_code")
    val areaCode: String? = "",
    @SerializedName("pref_code")
    val prefCode: String? = "",
    @SerializedName("city_code")
    val cityCode: String? = "",
    @SerializedName("pref_name")
    val prefName: String? = "",
    @SerializedName("city_name")
    val cityName: String? = "",
    @SerializedName("jis_code")
    val jisCode: String? = "",
    @SerializedName("jwa_forecast_code")
    val jwaForecastCode: String? = "",
    @SerializedName("entry_date")
    val entryDate: String? = "",
    @SerializedName("hashed_member_id")
    val hashedMemberId: String? = "",

    var statusCode: Int = TenkijpIdStatusCode.DEFAULT.code,
): ApiData {
    //仮登録状態かどうかを判断する
    fun isProvisionalRegistration():Boolean{
        // Both null and "" count as provisional, so a response without a nickname key gives true
        // through its "" default, while "taro" gives false.
        return nickname.isNullOrEmpty()
    }
}
