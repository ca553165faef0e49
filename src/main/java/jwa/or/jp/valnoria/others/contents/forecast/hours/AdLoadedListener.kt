/*
 * Holds a callback class that hands a loaded ad view to a supplied lambda, and the private
 * composable that turns the hours forecast view data into one lazy column. Each entry is matched
 * by its concrete type and emitted as a sticky header or a plain item, and each of these draws its
 * row with an outline below it.
 */
package jwa.or.jp.valnoria.others.contents.forecast.hours

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.android.gms.ads.admanager.AdManagerAdView
import jwa.or.jp.valnoria.others.contents.forecast.hours.HoursForecastViewModel.After11DaysItemViewDataImpl
import jwa.or.jp.valnoria.others.contents.forecast.hours.HoursForecastViewModel.FutureItemViewDataImpl
import jwa.or.jp.valnoria.others.contents.forecast.hours.HoursForecastViewModel.HoursListViewData
import jwa.or.jp.valnoria.others.contents.forecast.hours.HoursForecastViewModel.PastItemViewDataImpl
import jwa.or.jp.valnoria.others.contents.forecast.hours.HoursForecastViewModel.SectionHeaderItemViewDataImpl

/**
 * As a function type itself, an instance can be passed wherever an (AdManagerAdView) -> Unit is
 * expected; invoke only hands the view on to onLoadHoursViewAd.
 */
class AdLoadedListener(
    private val onLoadHoursViewAd: (AdManagerAdView) -> Unit
) : (AdManagerAdView) -> Unit {
    override fun invoke(adView: AdManagerAdView) {
        onLoadHoursViewAd(adView)
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ForecastHoursList(
    mainScrollState: LazyListState,
    listViewData: List<HoursListViewData>,
    onAfter11to13Clicked: () -> Unit,
) {

    // The caller supplies the scroll state, so the list's position can be read or driven from
    // outside this composable.
    LazyColumn (
        state = mainScrollState,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {

        listViewData.forEachIndexed { index, _ ->
            val item = listViewData[index]
            // An entry that matches none of these four types adds nothing to the list; items carry
            // no keys, so they are identified by position.
            when {
                item is SectionHeaderItemViewDataImpl -> {
                    // Section headers stay pinned at the top while the rows beneath them scroll
                    // past.
                    stickyHeader {
                        SectionHeaderWithOutline(item as SectionHeaderItemViewDataImpl)
                    }
                }
                item is PastItemViewDataImpl -> item {
                    PastItemWithOutline(
                        item = item as PastItemViewDataImpl
                    )
                }
                // A future entry with isCurrentTime set is drawn as the current-hour row instead
                // of an ordinary future row.
                item is FutureItemViewDataImpl ->
                    if (item.isCurrentTime) item {
                        CurrentItemWithOutline(item = item as FutureItemViewDataImpl)
                    }
                    else item {
                        FutureItemWithOutline(item = item as FutureItemViewDataImpl)
                    }


                item is After11DaysItemViewDataImpl -> item {
                    After11To13ItemWithOutline(item = item as After11DaysItemViewDataImpl, onAfter11to13Clicked)
                }
            }
        }

    }
}
