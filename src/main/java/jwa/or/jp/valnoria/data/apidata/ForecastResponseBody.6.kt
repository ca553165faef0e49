package jwa.or.jp.valnoria.data.apidata

import kotlinx.serialization.Serializable

/**
 * Every Indexes field is non-null with no default, so kotlinx.serialization rejects a body missing
 * any category rather than leaving it null. A new category must be added here before it can be
 * read.
 */
@Serializable
class ForecastResponseBody : ApiData {

    // Holds one Index value per forecast category.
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

}
