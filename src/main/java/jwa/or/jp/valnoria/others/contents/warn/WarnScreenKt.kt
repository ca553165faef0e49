/*
 * Shows the warnings and advisories for one point. The screen builds its view model from the
 * point, asks it to load on every resume, and renders its state as a spinner, a failure snackbar
 * or a scrolling list. Each entry in the loaded WarnData becomes a header plus three Warning
 * sections: special warnings, warnings and advisories. Warning hands each string to ItemSpecial,
 * ItemWarn or ItemAlert, and each of these draws through WarnText with its own theme color pair.
 * FlowRow comes from the experimental layout API, so the file-level opt-in is required.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package jwa.or.jp.valnoria.others.contents.warn

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import app.navigation.ScreenParameter
import app.state.UiState as LoadState
import jwa.or.jp.valnoria.others.contents.base.AppBar
import jwa.or.jp.valnoria.others.contents.base.getApplication
import jwa.or.jp.valnoria.others.contents.base.verticalMargin
import jwa.or.jp.valnoria.others.contents.theme.BrandCompColorsTheme
import jwa.or.jp.valnoria.others.contents.theme.withColor
import jwa.or.jp.valnoria.others.contents.theme.withTextColor
import jwa.or.jp.valnoria.others.model.data.apidata.WarnData
import kotlinx.coroutines.launch

/**
 *  警報・注意報画面
 */
@Composable
fun WarnScreen(
    data: ScreenParameter.WarnScreen,
    onNavigateBack: () -> Unit,
    viewModel: WarnViewModel = viewModel(factory = WarnViewModel.Factory(LocalContext.current.getApplication(), data.pointData))
) {
    // This scope is tied to the composition and starts snackbars, so a suspended showSnackbar does
    // not block the state collector below.
    val coroutineScope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // Calls load each time the lifecycle reaches ON_RESUME, so data is fetched on first display
    // and again after returning from the background or another screen.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.load()
    }

    Scaffold(
        topBar = { AppBar("警報・注意報(${data.pointData.jisName})", onBackClick = onNavigateBack) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            contentAlignment = Alignment.TopStart
        ) {
            val body by viewModel.body.collectAsState()
            val state by viewModel.state.collectAsState()
            // 読み込み失敗時はスナックバーでメッセージを表示する
            LaunchedEffect(Unit) {
                // Keyed on Unit, the effect starts once and keeps watching. snapshotFlow re-reads
                // the collected state and emits only when it differs from the previous value, so
                // an identical failure twice in a row shows no second snackbar.
                snapshotFlow { state }.collect { current ->
                    if (current is LoadState.Failure) {
                        // showSnackbar suspends until the message is dismissed, so it runs in its
                        // own coroutine and collection keeps going.
                        coroutineScope.launch { snackbarHostState.showSnackbar(current.message) }
                    }
                }
            }
            // Loading shows a centered spinner and exits the Box early. Refreshable falls through
            // to the list. Any other state, failure included, leaves the Box empty, with the
            // snackbar as the only feedback.
            when (state) {
                is LoadState.Loading -> return@Box CircularProgressIndicator(color = MaterialTheme.colorScheme.secondary, modifier = Modifier.align(Alignment.Center))
                is LoadState.Refreshable -> Unit
                else -> return@Box
            }
            // state is a delegated local, so no smart cast reaches here and the cast is explicit.
            // The Refreshable data must be a WarnData, or this throws ClassCastException.
            val warnData = (state as LoadState.Refreshable).data as WarnData
            LazyColumn() {
                item {
                    // The body text from the view model is the first item, above every entry.
                    ScreenHeaderItem(body)
                }
                // Each entry adds four separate lazy items, its header and three sections, so the
                // list can compose and recycle them one by one.
                warnData.warnPointEntryList.forEach { entry ->
                    item {
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = entry.name,
                                style = MaterialTheme.typography.titleMedium.withColor(MaterialTheme.colorScheme.onPrimary),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(MaterialTheme.colorScheme.primary)
                                    .padding(vertical = 8.dp, horizontal = 16.dp)
                                    .wrapContentSize(Alignment.CenterStart)
                            )
                            // Gap between the entry's name bar and its publication time, which is
                            // right-aligned below it.
                            verticalMargin(4.dp)
                            Text(
                                text = entry.publicDatetime,
                                style = MaterialTheme.typography.bodyLarge.withTextColor(),
                                textAlign = TextAlign.End,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 10.dp)
                            )
                        }
                    }
                    // Sections always appear in the order special warnings, warnings, advisories.
                    // An empty list still shows its title with a placeholder.
                    item {
                        Warning(
                            title = "特別警報",
                            warnings = entry.specialWarnList,
                            createItem = ::ItemSpecial
                        )
                    }
                    item {
                        Warning(
                            title = "警報",
                            warnings = entry.warnList,
                            createItem = ::ItemWarn
                        )
                    }

                    item {
                        Warning(
                            title = "注意報",
                            warnings = entry.alertList,
                            createItem = ::ItemAlert
                        )
                    }
                }

            }
        }
    }
}

@Composable
private fun EmptyText(modifier: Modifier = Modifier) {
    // The two paddings add up: 4dp on every side plus 3dp vertical gives 7dp above and below and
    // 4dp at the sides.
    Text(
        text = "発表なし",
        style = MaterialTheme.typography.bodyMedium.withColor(),
        modifier = modifier
            .padding(4.dp)
            .padding(vertical = 3.dp)
    )
}

/**
 * ItemAlert, ItemSpecial and ItemWarn differ only in the text and background color pair they take
 * from BrandCompColorsTheme.
 */
@Composable
fun ItemAlert(text: String) {
    WarnText(text, BrandCompColorsTheme.colors.alertText, BrandCompColorsTheme.colors.alert)
}

@Composable
fun ItemSpecial(text: String) {
    WarnText(text, BrandCompColorsTheme.colors.specialText, BrandCompColorsTheme.colors.special)
}

@Composable
fun ItemWarn(text: String) {
    WarnText(text, BrandCompColorsTheme.colors.warnText, BrandCompColorsTheme.colors.warn)
}

@Composable
fun WarnText(text: String, textColor: Color, backgroundColor: Color) {
    // Modifier order matters here. The first 4dp padding sits outside the rounded background as a
    // gap between chips, and the inner padding sits inside it around the text.
    Text(
        text = text,
        style = MaterialTheme.typography.labelLarge.copy(color = textColor),
        modifier = Modifier
            .padding(4.dp)
            .background(backgroundColor, RoundedCornerShape(4.dp))
            .padding(horizontal = 8.dp, vertical = 3.dp),
    )
}

/**
 * Draws a titled block for one category. createItem decides how each string is rendered, so one
 * layout serves all three categories.
 */
@Composable
fun Warning(title: String, warnings: List<String>, createItem: @Composable (String) -> Unit) {

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.titleMedium.withTextColor(),
            modifier = Modifier.padding(start = 16.dp, bottom = 4.dp)
        )
        // An empty list shows the placeholder text instead of an empty row. The caller's 8dp
        // bottom padding is applied outside EmptyText's own padding.
        if(warnings.isEmpty()) {
            Box(modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp)) {
                EmptyText(modifier = Modifier.padding(bottom = 8.dp))
            }
        } else {
            // FlowRow wraps chips onto further lines when they overflow the width. The 24dp bottom
            // padding separates this block from the next section.
            FlowRow(modifier =  Modifier.padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 24.dp)) {
                warnings.forEach {
                    createItem(it)
                }
            }
        }
    }
}

/**
 * The announcement's body text, shown above the entries.
 */
@Composable
private fun ScreenHeaderItem(body: String) {
    // Fills the width with a 16dp inset so a long body wraps inside the screen.
    Text(
        text = body,
        style = MaterialTheme.typography.bodyMedium.withTextColor(),
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    )
}
