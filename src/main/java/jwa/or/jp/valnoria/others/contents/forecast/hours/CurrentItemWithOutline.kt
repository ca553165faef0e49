/*
 * Draws the current-hour row of the hours list followed by an outline, both inside one lazy item.
 */
package jwa.or.jp.valnoria.others.contents.forecast.hours

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import jwa.or.jp.valnoria.others.contents.base.HOutlineView
import jwa.or.jp.valnoria.others.contents.forecast.hours.HoursForecastViewModel.FutureItemViewDataImpl
import jwa.or.jp.valnoria.others.contents.forecast.hours.HoursForecastViewModel.HoursListViewData

@Composable
internal fun LazyItemScope.CurrentItemWithOutline(
    item: HoursListViewData
) {
    // The list picks this only for a FutureItemViewDataImpl with isCurrentTime set; any other type
    // makes the cast throw.
    ForecastHoursCurrentItem(item as FutureItemViewDataImpl)
    HOutlineView()
}
