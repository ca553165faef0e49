/*
 * Pairs an IndexesType with a rank from 0 to 5, a URL and an optional description, and IndexRank
 * turns plain integers into those ranks.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import jwa.or.jp.valnoria.others.model.data.IndexesType

/**
 * ここでの変数は, IndexRankで0-5までを表現する.
 * */
data class UsefulInformationIndexModel(
    val usefulInformation: IndexesType,
    val indexRank: IndexRank,
    val url:String,
    val description:String?
) {
    enum class IndexRank(val rankInt: Int) {
        ZERO(0), ONE(1), TWO(2), THREE(3), FOUR(4), FIVE(5);

        companion object {
            fun from(int: Int): IndexRank {
                // Any int outside 0..5, such as 7 or -1, falls back to ZERO instead of throwing.
                return entries.firstOrNull { it.rankInt == int } ?: ZERO
            }
        }
    }
}
