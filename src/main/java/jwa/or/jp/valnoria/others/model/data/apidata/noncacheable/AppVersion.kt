/*
 * Gson fills the forced-update version string from key forced_update_version.
 */
package jwa.or.jp.valnoria.others.model.data.apidata.noncacheable

import com.google.gson.annotations.SerializedName

data class AppVersion(
    @SerializedName("forced_update_version")
    val forcedUpdateVersion: String
)
