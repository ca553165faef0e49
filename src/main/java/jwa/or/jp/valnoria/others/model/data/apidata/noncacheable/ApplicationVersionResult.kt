/*
 * Gson maps JSON keys ios and android each into an AppVersion, marked NonCacheableData.
 */
package jwa.or.jp.valnoria.others.model.data.apidata.noncacheable

import com.google.gson.annotations.SerializedName

data class ApplicationVersionResult(
    @SerializedName("ios")
    val ios: AppVersion,
    @SerializedName("android")
    val android: AppVersion
) : NonCacheableData
