/*
 * Holds one daily weather-check notice: its text, a link with its type, and the start and end
 * times it covers.
 */
package jwa.or.jp.valnoria.others.model.data

import java.time.LocalDateTime

data class DailyWeatherCheckInformationModel(
    val text: String,
    val link: String,
    val linkType: String,
    val startDate: LocalDateTime,
    val endDate: LocalDateTime
)
