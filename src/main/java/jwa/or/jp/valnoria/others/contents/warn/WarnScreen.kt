/*
 * Shows the weather warnings for one PointData location, using state collected from WarnViewModel.
 * WarningScreen switches on the UiState. It shows a spinner while loading, a scrolling list once
 * data arrives, and a one-time snackbar if the first state seen is an error. Each entry in the
 * list gets a header. After the header come three sections built by Warning. Warning takes a
 * lambda that picks the chip style, so the three Item functions differ only in the color pair they
 * pass to WarnText.
 */
package jwa.or.jp.valnoria.others.contents.warn

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import jwa.or.jp.valnoria.others.contents.UiState
import jwa.or.jp.valnoria.others.contents.base.AppBar
import jwa.or.jp.valnoria.others.contents.base.VMargin
import jwa.or.jp.valnoria.others.contents.theme.BrandCompColorsTheme
import jwa.or.jp.valnoria.others.contents.theme.primaryText
import jwa.or.jp.valnoria.others.contents.theme.secondaryText
import jwa.or.jp.valnoria.others.model.data.PointData

import kotlinx.coroutines.launch

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun WarningScreen(viewModel: WarnViewModel, pointData: PointData, onBackClicked: () -> Unit) {
    // The coroutine scope and the SnackbarHostState are remembered, so the same host survives
    // recomposition and the snackbar launched below is tied to this screen's composition.
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }

    val background = MaterialTheme.colorScheme.background
    Scaffold(
        topBar = {
            AppBar(
                title = "警報・注意報(${pointData.jisName})",
                onButtonClicked = onBackClicked,
            )
        },
        backgroundColor = background,
        snackbarHost = {
            SnackbarHost(snackbarHostState)
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // body and state are separate flows. The body text appears only while the state is
            // Data, as the first list row.
            val body by viewModel.body.collectAsState()
            val uiState by viewModel.state.collectAsState()

            // Checked once, on first composition
            LaunchedEffect(Unit) {
                val ui = uiState
                if (ui is UiState.Error) {
                    scope.launch {
                        snackbarHostState.showSnackbar(ui.message)
                    }
                }
            }

            // Any state other than Loading or Data, Error included, leaves the content area empty.
            // An error reaches the user only through the snackbar above.
            when (val ui = uiState) {
                is UiState.Loading -> CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = MaterialTheme.colorScheme.secondary
                )

                is UiState.Data -> {
                    // The rows are flattened: one body row, then four rows per warning entry
                    // (header, special, warning, alert). For example, two entries give 1 + 2 × 4 =
                    // 9 lazy items.
                    LazyColumn {
                        item {
                            Text(
                                text = body,
                                modifier = Modifier.padding(16.dp),
                                style = MaterialTheme.typography.bodyMedium.primaryText()
                            )
                        }

                        for (warnItem in ui.data.warnPointEntryList) {
                            item {
                                Column {
                                    // The background is applied after fillMaxWidth, so the color
                                    // bar spans the full width. wrapContentSize(CenterStart) then
                                    // keeps the text at the start edge and vertically centered
                                    // inside its padding.
                                    Text(
                                        text = warnItem.name,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .background(MaterialTheme.colorScheme.primary)
                                            .padding(horizontal = 16.dp, vertical = 8.dp)
                                            .wrapContentSize(Alignment.CenterStart),
                                        style = MaterialTheme.typography.titleMedium.primaryText(
                                            color = MaterialTheme.colorScheme.onPrimary
                                        )
                                    )
                                    VMargin(4.dp)
                                    // The publish time fills the width but uses TextAlign.End, so
                                    // it sits flush right under the header bar.
                                    Text(
                                        text = warnItem.publicDatetime,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = 10.dp),
                                        style = MaterialTheme.typography.bodyLarge.secondaryText(),
                                        textAlign = TextAlign.End
                                    )
                                }
                            }
                            item {
                                Warning("特別警報", warnItem.specialWarnList) {
                                    ItemSpecial(text = it)
                                }
                            }
                            item {
                                Warning("警報", warnItem.warnList) {
                                    ItemWarn(text = it)
                                }
                            }
                            item {
                                Warning("注意報", warnItem.alertList) {
                                    ItemAlert(text = it)
                                }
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
 * Draws a titled section. An empty list shows a placeholder with smaller padding instead of an
 * empty FlowRow. A non-empty list renders each string through createItem, in list order.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun Warning(
    title: String,
    warnings: List<String>,
    createItem: @Composable (String) -> Unit
) {
    Column {
        Text(
            text = title,
            modifier = Modifier.padding(start = 16.dp, bottom = 4.dp),
            style = MaterialTheme.typography.titleMedium.secondaryText()
        )
        if (warnings.isEmpty()) {
            Box(
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp)
            ) {
                EmptyText(modifier = Modifier.padding(bottom = 8.dp))
            }
        } else {
            // FlowRow wraps chips onto new lines when a row runs out of width, so long lists stay
            // inside the 24 dp side margins.
            FlowRow(
                modifier = Modifier.padding(start = 24.dp, end = 24.dp, top = 8.dp, bottom = 24.dp),
            ) {
                for (item in warnings) {
                    createItem(item)
                }
            }
        }
    }
}

/**
 * Padding order matters. The first 4 dp is outside the rounded background, so two adjacent chips
 * end up 8 dp apart. The inner padding (8 dp horizontal, 3 dp vertical) is inside the colored area
 * around the text.
 */
@Composable
fun WarnText(text: String, contentColor: Color, background: Color) {
    Text(
        text = text,
        modifier = Modifier
            .padding(4.dp)
            .background(
                color = background,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(horizontal = 8.dp, vertical = 3.dp),
        style = MaterialTheme.typography.labelLarge.copy(color = contentColor),
    )
}

/**
 * Each Item function passes a matching text and background color pair from BrandCompColorsTheme.
 * The caller chooses the severity by picking one of these as the createItem lambda.
 */
@Composable
fun ItemAlert(text: String) {
    WarnText(
        text = text,
        contentColor = BrandCompColorsTheme.colors.alertText,
        background = BrandCompColorsTheme.colors.alert
    )
}

@Composable
fun ItemWarn(text: String) {
    WarnText(
        text = text,
        contentColor = BrandCompColorsTheme.colors.warnText,
        background = BrandCompColorsTheme.colors.warn
    )
}

@Composable
fun ItemSpecial(text: String) {
    WarnText(
        text = text,
        contentColor = BrandCompColorsTheme.colors.specialText,
        background = BrandCompColorsTheme.colors.special
    )
}

/**
 * The vertical padding adds up to 4 + 3 = 7 dp on each side. This equals a chip's outer 4 dp plus
 * inner 3 dp, so the placeholder text lines up vertically with chip text.
 */
@Composable
private fun EmptyText(modifier: Modifier = Modifier) {
    Text(
        text = "発表なし",
        modifier = modifier
            .padding(4.dp)
            .padding(vertical = 3.dp),
        style = MaterialTheme.typography.bodyMedium.primaryText()
    )
}
