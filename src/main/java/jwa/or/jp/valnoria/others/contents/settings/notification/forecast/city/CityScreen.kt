package jwa.or.jp.valnoria.others.contents.settings.notification.forecast.city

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
import jwa.or.jp.valnoria.others.contents.settings.notification.components.ItemCity
import jwa.or.jp.valnoria.others.contents.settings.notification.components.ItemCitySectionHeader

/**
 * 市区町村一覧 View
 *
 * @param viewModel [CityViewModel]
 * @return [Unit]
 */
@Composable
fun CityScreenView(
    parameter: ScreenParameter.NotificationForecastCityScreen,
    onCitySelected: (Int, NotificationTargetFrameType) -> Unit,
    viewModel: CityViewModel = viewModel(
        factory = CityViewModel.CityViewModelFactory(
            application = (LocalContext.current).getApplication(),
            prefId = parameter.prefId,
            targetNotificationFrameType = parameter.targetNotificationFrameType,
            transitionData = parameter.transitionData
        )
    )
) {
    // Any new uiState recomposes the whole list.
    val uiState by viewModel.uiState.collectAsState()

    // Re-runs only when citySelectedResult changes, and a null result does nothing. The selection
    // is passed to onCitySelected first and cleared afterwards, so the caller receives it before
    // the view model resets it.
    LaunchedEffect(uiState.citySelectedResult) {
        uiState.citySelectedResult?.let {
            onCitySelected(it.jisCode2, it.targetFrameType)
            viewModel.clearSelectedCity()
        }
    }
    // Runs on every ON_RESUME, including when this screen becomes visible again after another
    // screen, not only on first display.
    LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME) {
        viewModel.onResume()
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn {
            // Each entry becomes a sticky region header followed by its cities, so sections appear
            // in the order of mapDataList.
            uiState.mapDataList.forEach { (regionName, anyCityList) ->
                stickyHeader {
                    ItemCitySectionHeader(headerTxt = regionName)
                }
                items(anyCityList) { anyCity ->
                    ItemCity(
                        cityName = anyCity.pointData.jisName,
                        checked = anyCity.checked,
                        onClick = {
                            viewModel.selectCity(anyCity)
                        }
                    )
                }
            }
        }
    }
}
