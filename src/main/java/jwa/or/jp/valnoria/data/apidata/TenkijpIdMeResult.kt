/*
 * Decodes an API result whose single flag is nullable and can be reassigned after decoding.
 */
package jwa.or.jp.valnoria.data.apidata

import kotlinx.serialization.Serializable

@Serializable
data class TenkijpIdMeResult(
    var result: Boolean?,
) : ApiData
