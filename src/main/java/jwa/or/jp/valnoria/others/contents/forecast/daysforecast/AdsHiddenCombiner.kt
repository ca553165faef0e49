/*
 * Merges two ad-hiding flags, so ads stay hidden when either flag is true.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

class AdsHiddenCombiner{
    suspend fun combine(firstFlag: Boolean, secondFlag: Boolean):Boolean {
        return firstFlag or secondFlag
    }
}
