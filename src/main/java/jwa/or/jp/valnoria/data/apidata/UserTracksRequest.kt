/*
 * Holds the device, location, locale and app details sent as one serializable request body, and
 * maps readable Kotlin property names to the short keys the payload uses.
 */
package jwa.or.jp.valnoria.data.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserTracksRequest(
    @SerialName("lang") val language: String,
    val country: String,
    val idfa: String,
    @SerialName("maker") val deviceMaker: String,
    @SerialName("model") val deviceModel: String,
    @SerialName("os") val osName: String,
    @SerialName("ver") val osVersion: String,
    @SerialName("carrier") val carrierName: String,
    @SerialName("connType") val networkType: String,
    @SerialName("lat") val latitude: String,
    @SerialName("lon") val longitude: String,
    @SerialName("alt") val altitude: String,
    @SerialName("hacc") val horizontalAccuracy: String,
    @SerialName("vacc") val verticalAccuracy: String,
    @SerialName("appver") val appVersion: String,
    val indexes1: String? = null,
    val indexes2: String? = null,
    val indexes3: String? = null,
    val indexes4: String? = null,
    val indexes5: String? = null,
    @SerialName("bundle") val appBundleId: String,
    @SerialName("dnt")val denyTracking: Int = 0,
    @SerialName("lmt")val limitTracking: Int = 0
) :ApiData
