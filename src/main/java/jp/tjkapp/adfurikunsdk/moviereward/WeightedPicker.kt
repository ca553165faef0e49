/*
 * Draws entries at random in proportion to their weights, without replacement. add records an
 * entry and grows the running total, and each pickWeighted removes the entry it returns. drainAll
 * therefore returns every entry once, in a weighted random order.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import java.util.Random

class WeightedPicker {
    class Entry(
            val key: String,
            val weight: Int,
            val userdata: Any?) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Entry) return false
            if (key != other.key) return false
            if (weight != other.weight) return false
            if (userdata != other.userdata) return false
            return true
        }

        override fun hashCode(): Int {
            var result = key.hashCode()
            result = 31 * result + weight.hashCode()
            result = 31 * result + (userdata?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Entity(key=$key, weight=$weight, userdata=$userdata)"
        }
    }

    private val random = Random()
    private var totalWeight: Int = 0
    private val entries = java.util.ArrayList<Entry>()

    fun add(key: String, weight: Int, userdata: Any?) {
        entries.add(Entry(key, weight, userdata))
        totalWeight += weight
    }
    fun size(): Int { return entries.size }
    fun pickWeighted(): Entry? {
        // Draws a number in 1..totalWeight and finds the entry whose cumulative range holds it.
        // With weights 2 and 3, values 1–2 pick the first entry and 3–5 the second. Random.nextInt
        // needs a positive bound, so totalWeight must be above zero.
        val rndWeight = random.nextInt(totalWeight) + 1
        var startWeight = 0
        for (e in entries) {
            if (startWeight < rndWeight && rndWeight <= startWeight + e.weight) {
                totalWeight -= e.weight
                entries.remove(e)
                return e
            }
            startWeight += e.weight
        }
        return null
    }
    /**
     * Returns null when there are no entries. Otherwise it returns them in pick order and leaves
     * the picker empty.
     */
    fun drainAll(): java.util.ArrayList<Entry>? {
        if(entries.size > 0) {
            val drain = java.util.ArrayList<Entry>()
            while(entries.size > 0) {
                pickWeighted()?.also { drain.add(it) }
            }
            entries.clear()
            return drain
        }
        return null
    }
}
