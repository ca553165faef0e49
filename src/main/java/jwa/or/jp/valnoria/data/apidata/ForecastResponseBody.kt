package jwa.or.jp.valnoria.data.apidata

import kotlinx.serialization.Serializable

/**
 * Every property lacks a default, so kotlinx.serialization treats each key as required and
 * decoding fails when any is absent.
 */
@Serializable
data class ForecastResponseBody(
    val type: String,
    val timestamp: String,
    val property: Property,
    val days: Days,
    val point: Point,
    val fourteendays: Fourteendays,
    val indexes: Indexes,
) : ApiData {

    /**
     * An empty entries list decodes fine, but a missing entries key does not.
     */
    @Serializable
    data class Days(
        val entries: List<Entry>
    ) {

        /**
         * Every field is a String, so callers must parse numeric values themselves and cope with
         * text that is not a number.
         */
        @Serializable
        data class Entry(
            val ds: String,
            val dt: String,
            val dy: String,
            val holy: String,
            val s24: String,
            val wt: String,
            val wh: String,
            val minT: String,
            val maxT: String,
            val minTD: String,
            val maxTD: String,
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
            val uv: String,
            val maxHpa: String,
            val minHpa: String,
            val pressure: String,
        )
    }

}
