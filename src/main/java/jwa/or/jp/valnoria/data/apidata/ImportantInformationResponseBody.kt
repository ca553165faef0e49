/*
 * Deserializes a notice from snake_case JSON into text, a link URL, and start and end dates held
 * as unparsed strings.
 */
package jwa.or.jp.valnoria.data.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ImportantInformationResponseBody(
    @SerialName("text")
    val text: String,
    @SerialName("link_url")
    val linkUrl: String,
    @SerialName("start_date")
    val startDate: String,
    @SerialName("end_date")
    val endDate: String,
) : ApiData
