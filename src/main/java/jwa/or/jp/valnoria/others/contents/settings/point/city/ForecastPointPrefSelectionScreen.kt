/*
 * Shows a scrolling list of prefectures under sticky map-area headers and hands a tapped
 * prefecture on to city selection. The list comes from the view model's prefs state flow,
 * collected as Compose state so the list redraws whenever a new grouping is emitted. Every resume
 * calls trackScreen on the view model. A tap first sends a select-content analytics event, then
 * calls onNavigateToCitySelection with the prefecture's id and name.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.city

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import app.navigation.ScreenParameter
import jwa.or.jp.valnoria.others.contents.base.SectionHeaderItem
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

/**
 * The opt-in is needed for stickyHeader inside the LazyColumn below.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun forecastPointPrefSelectionScreen(onNavigateToCitySelection: (ScreenParameter.ForecastPointCitySelectionScreen) -> Unit, viewModel: ForecastPointPrefSelectionViewModel = viewModel()) {
    val vm = viewModel
    // Holds the area-to-prefectures map. It stays an empty map, and so draws no rows, when the
    // view model loaded nothing.
    val cities by vm.prefs.collectAsState()

    // Fires on each ON_RESUME, so coming back from city selection tracks the screen again.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        vm.trackScreen()
    }

    Surface(Modifier.fillMaxSize()) {
        LazyColumn(Modifier.fillMaxSize()) {
            // One sticky header per map area, followed by its prefectures
            cities.forEach { (key, values) ->
                stickyHeader {
                    SectionHeaderItem(key, Modifier.fillMaxWidth())
                }
                // Rows are not given keys, so items are identified by their position within each
                // area.
                items(values) { item ->
                    ForecastPointSelectionItem(item.name, {
                        // The event is sent before navigation, so it is recorded even if the
                        // callback leaves this screen.
                        FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.MENU_SETTING_POINT_ADD_CITY_SELECT_PREF_CELL)
                        onNavigateToCitySelection(ScreenParameter.ForecastPointCitySelectionScreen(item.prefData.id, item.prefData.name))
                    }, Modifier.fillMaxWidth())
                }
            }
        }
    }
}
