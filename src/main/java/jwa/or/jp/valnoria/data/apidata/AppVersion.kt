/*
 * Decodes "forced_update_version" as a string, and the key must be present for decoding to
 * succeed.
 */
package jwa.or.jp.valnoria.data.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppVersion(
    @SerialName("forced_update_version")
    val forcedUpdateVersion: String
)
