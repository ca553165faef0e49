/*
 * Draws a section header of the hours list with an outline under it; the list places it in a
 * sticky header, whose content runs in a LazyItemScope.
 */
package jwa.or.jp.valnoria.others.contents.forecast.hours

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import jwa.or.jp.valnoria.others.contents.base.HOutlineView
import jwa.or.jp.valnoria.others.contents.forecast.hours.HoursForecastViewModel.HoursListViewData
import jwa.or.jp.valnoria.others.contents.forecast.hours.HoursForecastViewModel.SectionHeaderItemViewDataImpl

@Composable
internal fun LazyItemScope.SectionHeaderWithOutline(
    item: HoursListViewData
) {
    // The cast requires a SectionHeaderItemViewDataImpl and throws for anything else.
    ForecastHoursSectionHeader(item as SectionHeaderItemViewDataImpl)
    HOutlineView()
}
