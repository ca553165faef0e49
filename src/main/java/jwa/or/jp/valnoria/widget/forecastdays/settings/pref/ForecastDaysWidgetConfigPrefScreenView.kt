/*
 * Shows a full-screen prefecture picker for the forecast-days widget settings. The public
 * composable gets its view model from Hilt, collects its state flow, records a screen view on
 * every resume, and passes the state to a private stateless overload. That overload turns each
 * item into a sticky header or a tappable cell. A tap logs an analytics event, then hands the
 * chosen prefecture to the caller.
 */
package jwa.or.jp.valnoria.widget.forecastdays.settings.pref

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import component.ListHeaderItem
import jwa.or.jp.valnoria.others.model.assets.map.MapPrefEntryAssetsData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.widget.forecastdays.settings.pref.viewmodel.ForecastDaysWidgetConfigPrefViewModel

@Composable
fun ForecastDaysWidgetConfigPrefScreenView(
    viewModel: ForecastDaysWidgetConfigPrefViewModel = hiltViewModel(),
    onSelectPref: (MapPrefEntryAssetsData) -> Unit
) {
    val state by viewModel.state.collectAsState()
    // ON_RESUME fires again after returning from the background, so the screen is tracked on each
    // resume, not only on first composition.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.trackScreen()
    }
    ForecastDaysWidgetConfigPrefScreenView(
        state = state,
        onSelectPref = onSelectPref
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ForecastDaysWidgetConfigPrefScreenView(
    state: ForecastDaysWidgetConfigPrefUiState,
    onSelectPref: (MapPrefEntryAssetsData) -> Unit
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        state.items.forEach { item ->
            when(item) {
                is ForecastDaysWidgetConfigPrefUiState.ForecastDaysWidgetConfigPrefItem.PrefHeaderItem -> {
                    // The title is also the lazy key, so header titles must be unique within the
                    // list, because LazyColumn rejects duplicate keys.
                    stickyHeader(key = item.title) {
                        ListHeaderItem(item.title)
                    }
                }
                is ForecastDaysWidgetConfigPrefUiState.ForecastDaysWidgetConfigPrefItem.PrefEntryItem -> {
                    // Entry cells get no key, so they are identified by their position.
                    item {
                        ForecastDayWidgetConfigPrefCell(
                            uiState = item
                        ) {
                            // The event is sent before onSelectPref runs.
                            FirebaseManager.instance.sendSelectContentsEvent(
                                SelectContentParams.SETTINGS_WIDGET_FORECAST_DAYS_PREF_CELL
                            )
                            onSelectPref(item.prefecture)
                        }
                    }
                }
            }
        }
    }
}
