/*
 * Renders the list of registered points for a widget, choosing what to draw from the view model's
 * UI state. The initial and loading states show a spinner. The success state shows a scrolling
 * list: a "register current location" row first, then one row per registered point. Taps are
 * turned into PointEvent values and passed to the view model's onEvent. When the success state
 * reports that registration has finished, the host's onRegisterCompleted callback runs.
 */
package jwa.or.jp.valnoria.widget.point

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.navigation.ScreenParameter
import jp.valnoria.widget.WidgetResources
import jwa.or.jp.valnoria.widget.component.ListItem
import jwa.or.jp.valnoria.others.contents.theme.withTextColor
import jwa.or.jp.valnoria.others.model.data.WidgetType

/**
 * Renders the same full-screen centred spinner as the loading view, so the user sees no change
 * between the Initial and Loading states.
 */
@Composable
private fun WidgetRegisteredPointListScreenInitialView() {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}
@Composable
private fun WidgetRegisteredPointListScreenLoadingView() {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}

@Composable
private fun WidgetRegisteredPointListScreenSuccessView(
    uiState: WidgetRegisteredPointListScreenUiState.Success,
    screenParameter: ScreenParameter.WidgetRegisteredPointListScreen,
    onPointSelected: (pointListItem: PointListItem) -> Unit,
    onRegisterRequest: () -> Unit,
    onRegisterCompleted: () -> Unit,
    ) {
    // The effect restarts only when uiState changes by equality. An equal Success value emitted
    // again therefore does not call onRegisterCompleted a second time. Running the callback inside
    // an effect also keeps it out of recomposition itself.
    LaunchedEffect(uiState) {
        if (uiState.isRegisterPointCompleted) {
            onRegisterCompleted()
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The register row is the first lazy item, so it scrolls with the points and is shown
            // even when no points are registered.
            item {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    ListItem(
                        name = stringResource(
                            when (screenParameter.widgetType) {
                                // Only CURRENT_WEATHER_INFORMATION gets its own label; every other
                                // widget type uses the generic current-location string.
                                WidgetType.CURRENT_WEATHER_INFORMATION -> WidgetResources.ArticleTypeStrings.registerCurrentLocationForCurrentWeather

                                else -> WidgetResources.ArticleTypeStrings.registerCurrentLocation
                            }
                        ),
                        onClick = onRegisterRequest,
                    )
                    HorizontalDivider()
                }
            }
            // Each row hands back the whole PointListItem on click, so the view model receives the
            // full item rather than an index.
            items(uiState.uiModel.points) { point ->
                ListItem(
                    name = point.forecastPointName,
                    onClick = { onPointSelected(point) }
                )
            }
        }
        // The empty message is centred in the Box, drawn over the LazyColumn rather than replacing
        // it, so the register row at the top stays visible and tappable.
        if (uiState.uiModel.points.isEmpty()) {
            Text(
                text = stringResource(WidgetResources.ArticleTypeStrings.registeredPointListEmpty),
                style = MaterialTheme.typography.bodyLarge.withTextColor()
            )
        }
    }
}

@Composable
fun WidgetRegisteredPointListScreenView(
    screenParameter: ScreenParameter.WidgetRegisteredPointListScreen,
    viewModel: WidgetRegisteredPointListViewModel = hiltViewModel(),
    onRegisterCompleted: () -> Unit,
) {
    // Recomposes this screen each time the view model publishes a new state.
    val uiState by viewModel.uiState.collectAsState()

    when (uiState) {
        is WidgetRegisteredPointListScreenUiState.Initial -> WidgetRegisteredPointListScreenInitialView()

        is WidgetRegisteredPointListScreenUiState.Loading -> WidgetRegisteredPointListScreenLoadingView()

        is WidgetRegisteredPointListScreenUiState.Success -> {
            // The explicit cast is needed because uiState is a delegated property, so the is-check
            // above does not smart-cast it.
            WidgetRegisteredPointListScreenSuccessView(
                uiState = uiState as WidgetRegisteredPointListScreenUiState.Success,
                screenParameter = screenParameter,
                onPointSelected = { point ->
                    viewModel.onEvent(PointEvent.OnClickPoint(point))
                },
                onRegisterRequest = {
                    viewModel.onEvent(PointEvent.OnClickCurrentLocation)
                },
                onRegisterCompleted = onRegisterCompleted,
            )
        }
    }
}
