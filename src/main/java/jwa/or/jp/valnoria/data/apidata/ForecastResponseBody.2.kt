package jwa.or.jp.valnoria.data.apidata

import kotlinx.serialization.Serializable

@Serializable
class ForecastResponseBody : ApiData {

    /**
     * Days has no fields of its own; it only groups Entry.
     */
    @Serializable
    class Days {
        /**
         * Every field except uv is non-null with no default, so a missing key or a JSON null makes
         * decoding fail. Temperatures and pressures stay strings, so decoding parses no numbers.
         */
        @Serializable
        data class Entry(
            // Date data.
            val ds: String,

            val dt: String,

            val dy: String,

            val holy: String,

            // Weather info data.
            val s24: String,
            val wt: String,
            val wh: String,

            // Temperature data.
            val minT: String,
            val maxT: String,

            val minTD: String,
            val maxTD: String,

            // Rain fall data.
            val pAm: String,
            val pPm: String,

            val pAmStr: String,
            val pPmStr: String,

            val pZero: String,
            val pSix: String,
            val pTwelve: String,
            val pEighteen: String,
            val pDay: String,

            val indexStr: String,

            // UV index; may be absent.
            val uv: String?,

            // Atmospheric pressure data.
            val maxHpa: String,
            val minHpa: String,
            val pressure: String,
        )
    }

}
