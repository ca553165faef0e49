/*
 * Shows the cities of one prefecture as a list grouped under sticky section headers, with check
 * marks taken from each item's isChecked flag. The view model is built from the navigation
 * parameter's prefecture code and selected city code. Each tap logs an analytics event and then
 * hands the city's jisCode to the caller.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.tempdiff

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import app.navigation.ScreenParameter.NotificationTempDiffCityScreen
import jwa.or.jp.valnoria.others.contents.base.getApplication
import jwa.or.jp.valnoria.others.contents.settings.notification.components.ItemCity
import jwa.or.jp.valnoria.others.contents.settings.notification.components.ItemCitySectionHeader
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

/**
 * The opt-in is needed for stickyHeader, which is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CityScreenView(
    parameter: NotificationTempDiffCityScreen,
    onCitySelected: (Int) -> Unit,
    viewModel: CityViewModel = viewModel(
        factory = CityViewModel.ViewModelFactory(
            app = LocalContext.current.getApplication(),
            prefCode = parameter.prefId,
            selectedCityCode = parameter.jisCode
        )
    ),
) {
    // The list starts empty until the view model's groups flow first emits, and it redraws on each
    // later emission.
    val groups = viewModel.getGroups().collectAsState(emptyMap())
    // This runs on every resume, so coming back to this screen logs the screen view again.
    LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME) {
        viewModel.trackScreen()
    }

    Box(Modifier.fillMaxSize()) {
        LazyColumn {
            // Each map entry adds its header and then its cities, in the map's iteration order.
            groups.value.forEach { entry ->
                stickyHeader {
                    ItemCitySectionHeader(entry.key)
                }
                items(entry.value) { item ->
                    ItemCity(item.pointData.jisName, item.isChecked) {
                        // The event is sent before the callback, so it is logged even if the
                        // callback leaves this screen.
                        FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.MENU_SETTING_TEMPERATURE_DIFFERENCE_PUSH_CHANGE_CITY_CELL)
                        onCitySelected(item.pointData.jisCode)
                    }
                }
            }
        }
    }
}
