/*
 * Compares useful-information entities by orderNumber so that lists sort in ascending order.
 */
package jwa.or.jp.valnoria.others.model.repository.forecastpoint

import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.UsefulInformationEntity

internal class OrderNumberComparatorLambda14<T> : Comparator<UsefulInformationEntity> {
    /**
     * Entries with the same orderNumber compare as equal, so their relative order depends on the
     * sort used.
     */
    override fun compare(a: UsefulInformationEntity, b: UsefulInformationEntity): Int {
        // orderNumberのみで比較する
        return compareValues(a.orderNumber, b.orderNumber)
    }
}
