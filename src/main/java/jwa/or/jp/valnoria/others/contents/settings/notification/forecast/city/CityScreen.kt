/*
 * Shows the cities of one prefecture, grouped by region, as a selectable list and passes the
 * chosen city back to the caller. The view model is built from the screen parameter's prefecture
 * code, frame type and transition data. A tap goes to the view model, and navigation only happens
 * after its state reports a selection result.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.forecast.city

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import app.navigation.ScreenParameter
import jwa.or.jp.valnoria.others.contents.base.getApplication
import jwa.or.jp.valnoria.others.contents.settings.notification.NotificationForecastFrameType
import jwa.or.jp.valnoria.others.contents.settings.notification.components.ItemCity
import jwa.or.jp.valnoria.others.contents.settings.notification.components.ItemCitySectionHeader

/**
 * 市区町村一覧 View
 *
 * @param viewModel [CityViewModel]
 * @return [Unit]
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CityScreenView(
    parameter: ScreenParameter.NotificationForecastCityScreen,
    onCitySelected: (Int, NotificationForecastFrameType) -> Unit,
    viewModel: CityViewModel = viewModel(
        factory = CityViewModel.CityViewModelFactory(
            app = (LocalContext.current).getApplication(),
            prefectureCode = parameter.prefId,
            targetNotificationFrameType = parameter.targetNotificationFrameType,
            forecastNotificationScreenTransitionData = parameter.forecastNotificationScreenTransitionData
        )
    )
) {
    // Every new uiState value causes recomposition, so the list and the effect below always
    // reflect the latest state.
    val uiState by viewModel.uiState.collectAsState()

    // Keyed on citySelectedResult, so this runs again only when that result changes; a null result
    // does nothing.
    LaunchedEffect(uiState.citySelectedResult) {
        uiState.citySelectedResult?.let {
            // The selected JIS code and frame type go to the caller first, and only then is
            // clearSelectedCity called on the view model.
            onCitySelected(it.selectedJisCode, it.targetNotificationFrameType)
            viewModel.clearSelectedCity()
        }
    }
    // Fires on every resume, including a return from a later screen, so tracking can be sent more
    // than once.
    LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME) {
        viewModel.trackScreen()
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn {
            // Each entry makes one sticky region header followed by its cities, in the order of
            // mapDataList.
            uiState.mapDataList.forEach { (regionName, anyCityList) ->
                stickyHeader {
                    ItemCitySectionHeader(title = regionName)
                }
                // The checkmark comes from isChecked, and a tap only calls selectCity, leaving
                // navigation to the effect above.
                items(anyCityList) { anyCity ->
                    ItemCity(
                        name = anyCity.pointData.jisName,
                        selected = anyCity.isChecked,
                        onItemClick = {
                            viewModel.selectCity(anyCity)
                        }
                    )
                }
            }
        }
    }
}
