/*
 * Draws one past-hour row of the hours list, then an outline below it, within a single lazy item.
 */
package jwa.or.jp.valnoria.others.contents.forecast.hours

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import jwa.or.jp.valnoria.others.contents.base.HOutlineView
import jwa.or.jp.valnoria.others.contents.forecast.hours.HoursForecastViewModel.HoursListViewData
import jwa.or.jp.valnoria.others.contents.forecast.hours.HoursForecastViewModel.PastItemViewDataImpl

@Composable
internal fun LazyItemScope.PastItemWithOutline(
    item: HoursListViewData
) {
    // Only a PastItemViewDataImpl is accepted; any other view data makes the cast throw
    // ClassCastException.
    ForecastHoursPastItem(item as PastItemViewDataImpl)
    HOutlineView()
}
