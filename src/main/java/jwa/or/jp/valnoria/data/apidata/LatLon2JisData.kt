/*
 * Holds one reply decoded from JSON by kotlinx.serialization.
 */
package jwa.or.jp.valnoria.data.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LatLon2JisData(
    val status: String? = null,
    @SerialName("jiscode")
    val jisCode: Int? = null,
    val name: String? = null
):ApiData
