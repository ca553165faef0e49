package jwa.or.jp.valnoria.data.apidata

import kotlinx.serialization.Serializable

@Serializable
class ForecastResponseBody : ApiData {

    /**
     * Every index is non-null and has no default, so decoding fails if any of these keys is
     * missing or null.
     */
    @Serializable
    data class Indexes(
        val mosquito: Index,
        val roomDrying: Index,
        val pollen: Index,
        val skinDried: Index,
        val quilt: Index,
        val carwashing: Index,
        val uvIndexRanking: Index,
        val leisure: Index,
        val umbrella: Index,
        val freezingWater: Index,
        val dress: Index,
        val starrySky: Index,
        val hotPot: Index,
        val skinSpot: Index,
        val reibo: Index,
        val cough: Index,
        val selfTemp: Index,
        val sweat: Index,
        val heatshock: Index,
        val discomfort: Index,
        val disinfect: Index,
        val clothDried: Index,
        val frost: Index,
        val iceCream: Index,
        val gapTemp: Index,
        val sleep: Index,
        val heatstroke: Index,
        val odekake: Index,
        val danbo: Index,
        val particulateMatter: Index,
        val beer: Index,
        val throatLozenge: Index,
    )

    @Serializable
    class Fourteendays {
        @Serializable
        class Entry {
            /**
             * Only wh may hold null. `as` needs backquotes because it is a Kotlin keyword, and the
             * serialized key is still "as".
             */
            @Serializable
            data class WeatherEntry(
                val hh: String,
                val wh: String?,
                val wt: String,
                val pp: String,
                val pc: String,
                val `as`: String,
            )
        }
    }}
