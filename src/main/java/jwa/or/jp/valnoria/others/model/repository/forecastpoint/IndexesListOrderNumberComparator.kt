/*
 * Sorts useful-information entities in ascending order of their orderNumber.
 */
package jwa.or.jp.valnoria.others.model.repository.forecastpoint

import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.UsefulInformationEntity

internal class IndexesListOrderNumberComparator<T> : Comparator<UsefulInformationEntity> {
    /**
     * Ties return zero, so stable sorts such as sortedWith keep equal entries in input order.
     */
    override fun compare(a: UsefulInformationEntity, b: UsefulInformationEntity): Int {
        // orderNumberのみで比較する
        return compareValues(a.orderNumber, b.orderNumber)
    }
}
