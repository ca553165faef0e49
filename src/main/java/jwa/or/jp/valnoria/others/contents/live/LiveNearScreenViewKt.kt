/*
 * Shows a list of observation points near a given amedasCode and hands the one the user taps back
 * to the caller. The view model is asked to load on every resume, and its uiState drives what the
 * screen draws. Taps go to viewModel.onClickItem. The chosen point comes back through
 * viewModel.events, and the collector then passes it to onResultItemSelected and closes the
 * screen. A Failure state only shows up as a snackbar message, and the content area stays empty.
 */
package jwa.or.jp.valnoria.others.contents.live

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import app.navigation.ScreenParameter
import app.state.UiState
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.AppBar
import jwa.or.jp.valnoria.others.contents.base.getApplication
import jwa.or.jp.valnoria.others.contents.base.getNonScaledSp
import jwa.or.jp.valnoria.others.contents.theme.withColor
import jwa.or.jp.valnoria.others.contents.theme.withLineHeight
import jwa.or.jp.valnoria.others.model.data.AmedasPointData
import jwa.or.jp.valnoria.others.model.data.apidata.LiveNearData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import kotlinx.coroutines.launch

/**
 * The factory receives the application and data.amedasCode. viewModel() reuses an existing
 * instance for the same owner, so the factory only runs when none exists yet.
 */
@Composable
fun LiveNearScreenView(
  data: ScreenParameter.LiveNearScreen,
  onNavigateBack: () -> Unit,
  onResultItemSelected: (AmedasPointData) -> Unit,
  viewModel: LiveNearViewModel = viewModel(
    factory = LiveNearViewModel.LiveNearViewModelFactory(
      LocalContext.current.getApplication(),
      data.amedasCode
    )
  )
) {
  // Collected for the whole time this screen is in composition; each selected point is passed out
  // first and then the screen is closed, so onResultItemSelected runs before onBack.
  LaunchedEffect(key1 = Unit) {
    viewModel.events.collect { data ->
      onResultItemSelected(data)
      onNavigateBack()
    }
  }
  // Converts the StateFlow into Compose state, so the when block below recomposes on each uiState
  // change.
  val state = viewModel.uiState.collectAsState()
  val scope = rememberCoroutineScope()
  val snackbarHostState = remember { SnackbarHostState() }
  // Shows the failure message once, based on the state at first composition
  LaunchedEffect(key1 = Unit) {
    state.value.let { state ->
      if (state is UiState.Failure) {
        // showSnackbar suspends until the snackbar is dismissed or times out. It runs in the
        // remembered scope, which lives as long as this composition.
        scope.launch {
          snackbarHostState.showSnackbar(state.message)
        }
      }
    }
  }
  // Fires on each ON_RESUME, including the first resume after entering the screen and each return
  // from the background, so the list is reloaded every time.
  LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME) {
    viewModel.load()
  }
  Scaffold(
    topBar = {
      AppBar(
        title = stringResource(id = AppResources.StringIds.liveNearTitle),
        onBackClick = {
          FirebaseManager.instance.sendSelectContentsEvent(
            SelectContentParams.LIVE_NEAR_BACK_BUTTON
          )
          onNavigateBack()
        }
      )
    },
    snackbarHost = { SnackbarHost(snackbarHostState) },
    containerColor = MaterialTheme.colorScheme.surface
  ) { padding ->
    Box(
      modifier = Modifier
        .fillMaxSize()
        .padding(padding), contentAlignment = Alignment.TopStart
    ) {
      // Only Loading and Refreshable draw anything. Every other state, Failure included, leaves
      // the box empty.
      when (val state = state.value) {
        is UiState.Loading -> {
          CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }

        is UiState.Refreshable -> {
          // Assumes a Refreshable state always carries LiveNearData. Any other data type here
          // throws ClassCastException.
          val list = (state.data as LiveNearData).nearAmedasPointDataList
          LazyColumn {
            // The 8dp gap is a lazy item rather than padding, so it scrolls away with the rows.
            item {
              Spacer(modifier = Modifier.height(8.dp))
            }

            items(list) { data ->
              ItemLiveNear(data = data) {
                // The tap is not reported to the caller directly. The selection reaches
                // onResultItemSelected only after the view model emits it on events.
                viewModel.onClickItem(data)
              }
            }
          }
        }

        else -> {}
      }
    }
  }
}

/**
 * Draws one row with the point's name, cut to a single line, and its address, which may wrap.
 */
@Composable
private fun ItemLiveNear(
  data: LiveNearData.NearAmedasPointData,
  onClick: () -> Unit
) {
  // background and clickable come before padding, so the whole padded area is colored and responds
  // to taps.
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .background(MaterialTheme.colorScheme.surface)
      .clickable(onClick = onClick)
      .padding(horizontal = 16.dp, vertical = 8.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    Text(
      text = data.amedasName,
      modifier = Modifier.fillMaxWidth(),
      maxLines = 1,
      style = MaterialTheme.typography.titleSmall.withColor()
    )
    Text(
      text = data.amedasAddress,
      modifier = Modifier.fillMaxWidth(),
      style = MaterialTheme.typography.titleSmall.withLineHeight()
    )
  }
}

/**
 * Draws a full-width label bar on surfaceVariant. wrapContentSize, applied after padding, pins the
 * text to the vertical center at the start edge.
 */
@Composable
internal fun ItemSectionHeader(text: String) {
  Text(
    text = text,
    modifier = Modifier
      .fillMaxWidth()
      .background(MaterialTheme.colorScheme.surfaceVariant)
      .padding(horizontal = 16.dp, vertical = 8.dp)
      .wrapContentSize(Alignment.CenterStart),
    // Font size is kept independent of the system font scale
    style = MaterialTheme.typography.labelLarge.withColor().copy(
      fontSize = MaterialTheme.typography.labelLarge.fontSize.getNonScaledSp()
    ),
    textAlign = TextAlign.Start
  )
}
