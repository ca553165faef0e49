/*
 * Shows a city picker for configuring the forecast-days widget. CityScreenView reads the view
 * model's UI state and result events, then passes the state to the private CityScreen. CityScreen
 * draws section headers as sticky headers and cities as clickable cells. A click sends an
 * analytics select-content event and then calls the view model's onCitySelected. The outcome comes
 * back through viewModel.events to SelectionCollector, which closes the activity. While
 * uiState.isLoading is true, a progress dialog that cannot be dismissed covers the list.
 */
package jwa.or.jp.valnoria.widget.forecastdays.settings.city

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import jwa.or.jp.valnoria.others.contents.base.AppDialog
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import app.widget.ForecastDaysWidgetConfigUiState
import jwa.or.jp.valnoria.widget.forecastdays.settings.city.viewmodel.ForecastDaysCityViewModel
import component.ListHeaderItem

/**
 * Draws uiState and holds no state of its own; a selection goes up through onCitySelected, so the
 * caller decides what the choice leads to.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun CityScreen(
    snackbarHostState: SnackbarHostState,
    uiState: ForecastDaysWidgetConfigUiState,
    onCitySelected: (ForecastDaysWidgetConfigUiState.Item.Content) -> Unit,
) {
    // Marks the system-bar insets as consumed for content below, so the list is inset only by the
    // paddingValues that Scaffold supplies.
    Scaffold(
        modifier = Modifier.consumeWindowInsets(WindowInsets.systemBars),
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
        ) {
            // Items are emitted in list order, so each header sits above the Content items that
            // follow it until the next header.
            uiState.items.forEach { item ->
                when (item) {
                    is ForecastDaysWidgetConfigUiState.Item.SectionHeader -> {
                        // The header text is the lazy key, and LazyColumn keys must be unique, so
                        // two headers with the same text are not allowed.
                        stickyHeader(key = item.text) {
                            ListHeaderItem(text = item.text)
                        }
                    }

                    is ForecastDaysWidgetConfigUiState.Item.Content -> {
                        // Content items get no key, so they are tracked by their position in the
                        // list.
                        item {
                            CityCell(
                                content = item,
                                onClick = {
                                    FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.SETTINGS_WIDGET_FORECAST_DAYS_CITY_CELL)
                                    onCitySelected(item)
                                },
                            )
                        }
                    }
                }
            }
        }
    }
    // This is drawn after the Scaffold so it sits on top of the list. Back press, outside taps and
    // onDismissRequest all do nothing, so it closes only when isLoading turns false.
    if (uiState.isLoading) {
        AppDialog(
            onDismissRequest = {
                // Do nothing
            },
            content = {
                CircularProgressIndicator()
            },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false,
            ),
        )
    }
}

@Composable
fun CityScreenView(
    viewModel: ForecastDaysCityViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    // This throws if the composable is not hosted by an Activity.
    val activity = LocalActivity.current as Activity

    // Keyed on Unit, so it runs once each time this enters composition. showSnackbar suspends
    // until the snackbar goes away.
    LaunchedEffect(Unit) {
        snackbarHostState.showSnackbar("市区町村を選択して下さい")
    }

    // This is a separate effect so that collecting events is not held up by the suspending
    // snackbar. Each event ends in activity.finish.
    LaunchedEffect(Unit) {
        viewModel.events.collect(
            SelectionCollector(
                activity = activity,
            ),
        )
    }

    // Fires on every resume, including a return from the background, not only on first display.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.trackScreen()
    }

    CityScreen(
        snackbarHostState = snackbarHostState,
        uiState = uiState,
        onCitySelected = viewModel::onCitySelected,
    )
}
