/*
 * Sorts information entries by ascending orderNumber for IndexesSortingCollector, so equal numbers
 * keep their input order under sortedWith.
 */
package jwa.or.jp.valnoria.data.repository.forecastpoint

import jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.UsefulInformationEntityV2

class IndexesSortingComparator: Comparator<UsefulInformationEntityV2> {
    override fun compare(o1: UsefulInformationEntityV2, o2: UsefulInformationEntityV2): Int {
        return o1.orderNumber.compareTo(o2.orderNumber)
    }
}
