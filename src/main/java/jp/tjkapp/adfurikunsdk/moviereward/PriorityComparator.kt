/*
 * Sorts adapters by their weight for the current language, highest first, because o2 is compared
 * against o1. A missing request, map or entry weighs 0.
 */
package jp.tjkapp.adfurikunsdk.moviereward

internal class PriorityComparator: Comparator<AdNetworkAdapter> {
    override fun compare(o1: AdNetworkAdapter, o2: AdNetworkAdapter): Int {
        val weight1 = o2.adRequest?.weightMap?.get(AdUtils.getLanguage2()) ?: 0
        val weight2 = o1.adRequest?.weightMap?.get(AdUtils.getLanguage2()) ?: 0
        return compareValues(weight1, weight2)
    }
}
