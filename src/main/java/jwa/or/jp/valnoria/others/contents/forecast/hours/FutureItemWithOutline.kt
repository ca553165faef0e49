/*
 * Draws an ordinary future-hour row of the hours list with an outline beneath it, inside one lazy
 * item.
 */
package jwa.or.jp.valnoria.others.contents.forecast.hours

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import jwa.or.jp.valnoria.others.contents.base.HOutlineView
import jwa.or.jp.valnoria.others.contents.forecast.hours.HoursForecastViewModel.FutureItemViewDataImpl
import jwa.or.jp.valnoria.others.contents.forecast.hours.HoursForecastViewModel.HoursListViewData

@Composable
internal fun LazyItemScope.FutureItemWithOutline(
    item: HoursListViewData
) {
    // The list chooses this for future entries whose isCurrentTime is false; a non-future entry
    // makes the cast fail.
    ForecastHoursFutureItem(item as FutureItemViewDataImpl)
    HOutlineView()
}
