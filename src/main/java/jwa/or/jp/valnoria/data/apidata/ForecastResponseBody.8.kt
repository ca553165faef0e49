package jwa.or.jp.valnoria.data.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property here lacks a default, so a response missing any key fails to decode instead of
 * yielding a partial object.
 */
@Serializable
class ForecastResponseBody(
    val point: Point
) : ApiData {

    /**
     * The current_index key is kept as a string; callers must convert it before using it as a
     * position in entries.
     */
    @Serializable
    data class Point(
        @SerialName("current_index")
        val currentIndex: String,
        val entries: List<Entry>
    ) {
        // One forecast entry; every value is kept as the raw string from the response.
        @Serializable
        data class Entry(
            val hh: String,
            val wh: String,
            val tp: String,
            val tr: String,
            val hm: String,
            val pc: String,
            val pr: String,
            val pp: String,
            val wd: String,
            val ws: String,
            val sr: String,
            val ss: String,
            val hpa: String,
            val pressure: String
        )
    }
}
