/*
 * Turns a key function that takes an index and an item into a lookup by index alone.
 */
package jwa.or.jp.valnoria.others.contents.forecast.hours

import jwa.or.jp.valnoria.others.model.data.HoursIndexViewData

internal class HoursIndexItemKeys(
    private val key: (Int, HoursIndexViewData) -> Any,
    private val items: List<HoursIndexViewData>,
): (Int) -> Any {

    /**
     * An index outside items throws before key is called.
     */
    override fun invoke(
        index: Int,
    ): Any = key(index, items[index])

}
