package jwa.or.jp.valnoria.data.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON object under the key "index" is decoded into indexes.
 */
@Serializable
class ForecastResponseBody(
    @SerialName("index")
    private val indexes: Indexes
) : ApiData {

    @Serializable
    class Indexes(
        val mosquito: Index,
        @SerialName("room_drying")
        val roomDrying: Index,
        val pollen: Index,
        @SerialName("skin_dried")
        val skinDried: Index,
        val quilt: Index,
        val carwashing: Index,
        @SerialName("uv_index_ranking")
        val uvIndexRanking: Index,
        val leisure: Index,
        val umbrella: Index,
        @SerialName("freezing_water")
        val freezingWater: Index,
        val dress: Index,
        @SerialName("starry_sky")
        val starrySky: Index,
        @SerialName("hot_pot")
        val hotPot: Index,
        @SerialName("skin_spot")
        val skinSpot: Index,
        val reibo: Index,
        val cough: Index,
        @SerialName("self_temp")
        val selfTemp: Index,
        val sweat: Index,
        val heatshock: Index,
        val discomfort: Index,
        val disinfect: Index,
        @SerialName("cloth_dried")
        val clothDried: Index,
        val frost: Index,
        @SerialName("ice_cream")
        val iceCream: Index,
        @SerialName("gap_temp")
        val gapTemp: Index,
        val sleep: Index,
        val heatstroke: Index,
        val odekake: Index,
        val danbo: Index,
        @SerialName("particulate_matter")
        val particulateMatter: Index,
        val beer: Index,
        @SerialName("throat_lozenge")
        val throatLozenge: Index
    ) {

        /**
         * url is required, while telop and rank also accept JSON null. A missing or null url makes
         * decoding of the whole response fail.
         */
        @Serializable
        data class Index(
            val url: String,
            val telop: String?,
            val rank: String?
        )
    }
}
