/*
 * Builds a list key by combining the item's date, isChecked and weatherIconId with +. The index is
 * ignored.
 */
package jwa.or.jp.valnoria.others.contents.forecast.hours

import jwa.or.jp.valnoria.others.model.data.HoursIndexViewData

private object HoursIndexKeyFunction : (
    Int, HoursIndexViewData
) -> Any {

    override fun invoke(
        index: Int,
        item: HoursIndexViewData,
    ): Any = item.date + item.isChecked + item.weatherIconId

}
