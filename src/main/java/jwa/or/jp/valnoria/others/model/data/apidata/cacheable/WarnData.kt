/*
 * Gson-mapped CacheableData for one jiscode, carrying top-level flags, a name and body, and a list
 * of point entries that each repeat those flags alongside their own name lists, links and public
 * datetime.
 */
package jwa.or.jp.valnoria.others.model.data.apidata.cacheable

import com.google.gson.annotations.SerializedName

/**
 * The three is_ flags arrive as JSON numbers and are kept as Int, so callers test numeric values
 * rather than booleans.
 */
data class WarnData(
    @SerializedName("type")
    val type: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("body")
    val body: String,
    @SerializedName("entries")
    val warnPointEntryList: List<WarnPointEntry>,
    @SerializedName("is_special_warn")
    val isSpecialWarn: Int,
    @SerializedName("is_warn")
    val isWarn: Int,
    @SerializedName("is_alert")
    val isAlert: Int,
    @SerializedName("timestamp")
    val timestamp: String,
    @SerializedName("jiscode")
    val jiscode: String
) : CacheableData() {
    /**
     * Only name is a var, so it can be rewritten after parsing; doing so also changes this entry's
     * equals and hashCode.
     */
    data class WarnPointEntry(
        @SerializedName("special_warn_entries")
        val specialWarnList: List<String>,
        @SerializedName("warn_entries")
        val warnList: List<String>,
        @SerializedName("alert_entries")
        val alertList: List<String>,
        @SerializedName("lite_permalink")
        val litePermalink: String,
        @SerializedName("permalink")
        val permalink: String,
        @SerializedName("name")
        var name: String,
        @SerializedName("public_datetime")
        val publicDatetime: String,
        @SerializedName("is_special_warn")
        val isSpecialWarn: Int,
        @SerializedName("is_warn")
        val isWarn: Int,
        @SerializedName("is_alert")
        val isAlert: Int
    )
}
