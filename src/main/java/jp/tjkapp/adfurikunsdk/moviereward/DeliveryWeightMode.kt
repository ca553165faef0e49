/*
 * Maps integer delivery-weight codes to modes; fromValue treats any code other than 2 or 3 as
 * WATERFALL.
 */
package jp.tjkapp.adfurikunsdk.moviereward

enum class DeliveryWeightMode(val value: Int) {
    WATERFALL(1),
    RANDOM(2),
    HYBRID(3);

    companion object Lookup {
        fun fromValue(value: Int): DeliveryWeightMode {
            return when (value) {
                RANDOM.value -> RANDOM
                HYBRID.value -> HYBRID
                else -> WATERFALL
            }
        }
    }
}
