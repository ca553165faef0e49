/*
 * Holds one native ad entry with its id, loaded data, readiness flag and retry count.
 */
package jp.tjkapp.adfurikunsdk.moviereward

data class Item (
    val id : String,
    val ad : NativeAd2?,
    var adInfo: NativeAdData? = null,
    var ready : Boolean = false,
    var retry : Int = 0
)
