/*
 * Describes one weather warning record as Gson reads it from JSON: each @SerializedName ties a
 * JSON key to a property, so renaming a property keeps the mapping while changing a key string
 * breaks it. The top level and each nested point entry carry the same three Int flags for special
 * warning, warning and alert.
 */
package jwa.or.jp.valnoria.others.model.data.apidata

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class WarnData(
    @SerializedName("type") val type: String,
    @SerializedName("name") val name: String,
    @SerializedName("body") val body: String,
    @SerializedName("entries") val warnPointEntryList: List<WarnPointEntry>,
    @SerializedName("is_special_warn") val isSpecialWarn: Int,
    @SerializedName("is_warn") val isWarn: Int,
    @SerializedName("is_alert") val isAlert: Int,
    @SerializedName("timestamp") val timestamp: String,
    @SerializedName("jiscode") val jiscode: String
) : ApiData {
    /**
     * Unlike every other property here, name is a var, so a point entry's name can be replaced
     * after parsing.
     */
    @StabilityInferred(parameters = 0)
    data class WarnPointEntry(
        @SerializedName("special_warn_entries") val specialWarnList: List<String>,
        @SerializedName("warn_entries") val warnList: List<String>,
        @SerializedName("alert_entries") val alertList: List<String>,
        @SerializedName("lite_permalink") val litePermalink: String,
        @SerializedName("permalink") val permalink: String,
        @SerializedName("name") var name: String,
        @SerializedName("public_datetime") val publicDatetime: String,
        @SerializedName("is_special_warn") val isSpecialWarn: Int,
        @SerializedName("is_warn") val isWarn: Int,
        @SerializedName("is_alert") val isAlert: Int
    )
}
