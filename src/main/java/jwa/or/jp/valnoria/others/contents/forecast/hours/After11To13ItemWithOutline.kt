/*
 * Draws one after-11-days entry of the hours list, then an outline below it, inside the same lazy
 * item, and passes the click callback through.
 */
package jwa.or.jp.valnoria.others.contents.forecast.hours

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import jwa.or.jp.valnoria.others.contents.base.HOutlineView
import jwa.or.jp.valnoria.others.contents.forecast.hours.HoursForecastViewModel.After11DaysItemViewDataImpl
import jwa.or.jp.valnoria.others.contents.forecast.hours.HoursForecastViewModel.HoursListViewData

@Composable
internal fun LazyItemScope.After11To13ItemWithOutline(
    item: HoursListViewData,
    onAfter11to13Clicked: () -> Unit
) {
    // The cast throws ClassCastException for any other view data type.
    ForecastHoursAfter11To13Item(item as After11DaysItemViewDataImpl, onAfter11to13Clicked)
    HOutlineView()
}
