/*
 * Holds one parsed warning response: Gson fills WarnData from JSON using the SerializedName keys,
 * and each nested WarnPointEntry carries its own entry string lists, link, publication time and
 * Int flags that reuse the top-level flag keys.
 */
package jwa.or.jp.valnoria.model.data

import com.google.gson.annotations.SerializedName

/**
 * The flag fields stay Int as in the JSON, so callers compare numbers rather than booleans;
 * warnPointEntryList is read from the "entries" key.
 */
data class WarnData(
        @SerializedName("type") val type: String,
        @SerializedName("name") val name: String,
        @SerializedName("body") val body: String,
        @SerializedName("entries") val warnPointEntryList: List<WarnPointEntry>,
        @SerializedName("is_special_warn") val isSpecialWarn: Int,
        @SerializedName("is_warn") val isWarn: Int,
        @SerializedName("is_alert") val isAlert: Int,
        @SerializedName("timestamp") val timestamp: String
) {

    data class WarnPointEntry(
            @SerializedName("special_warn_entries") val specialWarnList: List<String>,
            @SerializedName("warn_entries") val warnList: List<String>,
            @SerializedName("alert_entries") val alertList: List<String>,
            @SerializedName("lite_permalink") val litePermalink: String,
            @SerializedName("name") var name: String,
            @SerializedName("public_datetime") val publicDatetime: String,
            @SerializedName("is_special_warn") val isSpecialWarn: Int,
            @SerializedName("is_warn") val isWarn: Int,
            @SerializedName("is_alert") val isAlert: Int
    )

}
