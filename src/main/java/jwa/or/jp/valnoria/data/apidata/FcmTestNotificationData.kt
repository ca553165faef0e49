/*
 * Test notification response model; JSON "error" maps to isError and defaults to false, and "type"
 * maps to dataType.
 */
package jwa.or.jp.valnoria.data.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FcmTestNotificationData(
    @SerialName("error")
    val isError: Boolean = false,

    val reason: String,

    @SerialName("type")
    val dataType: String
): ApiData
