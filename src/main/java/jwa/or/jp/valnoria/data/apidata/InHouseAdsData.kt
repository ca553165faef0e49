/*
 * Holds one in-house ad decoded from JSON by kotlinx.serialization.
 */
package jwa.or.jp.valnoria.data.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so every key must be present when decoding.
 */
@Serializable
data class InHouseAdsData(
    @SerialName("kind_type")
    val kindType: String,
    val title: String,
    val body: String,
    @SerialName("image_url")
    val imageUrl: String,
    val url: String
): ApiData
