/*
 * Shows a scrollable list of prefectures grouped under area headers, read from the view model's
 * prefs flow. Tapping a row first logs a select-content analytics event through FirebaseManager
 * and then passes that prefecture's id to onTemperatureDiffPointClick. By default the view model
 * is built through PrefViewModelFactory from the application and the screen's jisCode, and its
 * trackScreen is called whenever the lifecycle reaches ON_RESUME.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.tempdiff

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import app.navigation.ScreenParameter
import jwa.or.jp.valnoria.others.contents.base.getApplication
import jwa.or.jp.valnoria.others.contents.settings.notification.components.ItemPref
import jwa.or.jp.valnoria.others.contents.settings.notification.components.ItemPrefSectionHeader
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

/**
 * The opt-in is needed because stickyHeader is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun prefScreenView(
    screen: ScreenParameter.NotificationTempDiffPrefScreen,
    onTemperatureDiffPointClick: (Int) -> Unit,
    prefViewModel: PrefViewModel = viewModel(
        factory = PrefViewModel.PrefViewModelFactory(
            LocalContext.current.getApplication(),
            screen.jisCode,
        )
    ),
) {
    // Until the view model publishes the grouped entries the map is empty, so the column renders
    // no headers and no rows.
    val prefs = prefViewModel.prefs.collectAsState(initial = emptyMap())
    // This fires on every resume, not just the first composition, so coming back from the next
    // screen calls trackScreen again.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        prefViewModel.trackScreen()
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        LazyColumn {
            // One section per area, each listing its prefectures
            prefs.value.forEach { areaPref ->
                stickyHeader {
                    // The header stays pinned at the top while its own area's rows scroll beneath
                    // it.
                    ItemPrefSectionHeader(title = areaPref.key)
                }
                items(areaPref.value) { pref ->
                    ItemPref(name = pref.prefName) {
                        // The event is sent before the callback runs, so the tap is logged even if
                        // the callback navigates away.
                        FirebaseManager.getInstance().sendSelectContentsEvent(
                            SelectContentParams.MENU_SETTING_TEMPERATURE_DIFFERENCE_PUSH_CHANGE_PREF_CELL
                        )
                        // The value passed is the id of the prefecture entry loaded from the map
                        // assets.
                        onTemperatureDiffPointClick.invoke(pref.prefId)
                    }
                }
            }
        }
    }
}
