/*
 * Decodes a user tracks response that carries a cause string and an integer result.
 */
package jwa.or.jp.valnoria.data.apidata

import kotlinx.serialization.Serializable

@Serializable
data class UserTracksResponse (
    val cause : String,
    val result : Int
) : ApiData
