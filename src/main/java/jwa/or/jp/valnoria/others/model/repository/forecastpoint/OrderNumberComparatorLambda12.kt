/*
 * Orders useful-information entities ascending by orderNumber.
 */
package jwa.or.jp.valnoria.others.model.repository.forecastpoint

import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.UsefulInformationEntity

internal class OrderNumberComparatorLambda12<T> : Comparator<UsefulInformationEntity> {
    override fun compare(a: UsefulInformationEntity, b: UsefulInformationEntity): Int {
        // Negative puts a first and positive puts b first, while equal numbers give zero.
        return compareValues(a.orderNumber, b.orderNumber)
    }
}
