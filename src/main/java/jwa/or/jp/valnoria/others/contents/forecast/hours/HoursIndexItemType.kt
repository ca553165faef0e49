/*
 * Returns a content type of null for every index in the list.
 */
package jwa.or.jp.valnoria.others.contents.forecast.hours

import jwa.or.jp.valnoria.others.model.data.HoursIndexViewData

internal class HoursIndexItemType(
    private val items: List<HoursIndexViewData>,
): (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // This read still throws for an out-of-range index before null is returned.
        items[index]
        return null
    }

}
