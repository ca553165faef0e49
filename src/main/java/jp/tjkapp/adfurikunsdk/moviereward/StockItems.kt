/*
 * Pairs a stocked ad object of any type with a mutable integer status.
 */
package jp.tjkapp.adfurikunsdk.moviereward

internal object StockItems {
    data class StockItem (
        val stockAd: Any?,
        var stockStatus: Int)
}
