/*
 * Shows the cities of one prefecture as a scrolling list grouped by area, each area under a header
 * that sticks to the top while its cities scroll. The view model is created per prefecture id and
 * supplies both the list state and a flow of pending events. A tap on a city goes to the state's
 * own onCitySelected handler with the city's jisCode. Each selection event in the event list is
 * then passed to the caller's onCitySelected and handed back to the view model through postEvent.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.raincloud.city

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import app.navigation.ScreenParameter
import jwa.or.jp.valnoria.others.contents.base.getApplication
import jwa.or.jp.valnoria.others.contents.settings.notification.components.ItemCity
import jwa.or.jp.valnoria.others.contents.settings.notification.components.ItemCitySectionHeader
import ui.city.CityEvent
import ui.city.CityScreenState

/**
 * The view model key is the prefecture id, so each prefecture gets its own view model instance
 * instead of reusing another prefecture's list.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CityScreenView(
    parameter: ScreenParameter.NotificationRainCloudCityScreen,
    viewModel: CityViewModel = viewModel(
        key = parameter.prefId.toString(),
        factory = CityViewModel.CityViewModelFactory(
            getApplication(LocalContext.current),
            parameter.prefId
        )
    ),
    onCitySelected: (Int) -> Unit
) {
    val cityGroup = viewModel.stateFlow.collectAsState()
    // Events are kept as state so that each recomposition goes through the current list and starts
    // an effect for each pending event.
    val eventList = viewModel.eventsFlow.collectAsState()

    //////////////
    // Event
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        // This runs on every resume, so the screen is tracked again after returning from another screen.
        viewModel.trackScreen()
    }

    //////////////
    // View
    CityList(cityGroup.value)

    /////////////
    // Action
    eventList.value.forEach { event ->
        when (event) {
            is CityEvent.CityEventSelected ->
                LaunchedEffect(key1 = event) {
                    // Keying the effect on the event means it runs once per event while that event
                    // stays in composition, not again on every recomposition.
                    onCitySelected(event.cityId)
                    // The caller's callback runs before the event is posted back to the view
                    // model.
                    viewModel.postEvent(event)
                }
        }
    }
}

@Composable
@OptIn(ExperimentalFoundationApi::class)
private fun CityList(cityGroup: CityScreenState) {
    LazyColumn (
        modifier = Modifier
            .fillMaxSize()
    ) {
        // Each area adds one sticky header and then its cities, in list order. An empty items list
        // gives an empty list.
        cityGroup.items.forEach { area ->
            stickyHeader {
                ItemCitySectionHeader(area.areaName)
            }
            items(area.cities) { city ->
                ItemCity(city.cityName, city.isChecked) {
                    // The city's jisCode is passed, not its position in the list.
                    cityGroup.onCitySelected(city.jisCode)
                }
            }
        }
    }
}
