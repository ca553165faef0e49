/*
 * Builds a scrollable tab row from the UI state's tabs list and marks selectedIndex as selected. A
 * tab click only launches selectTab on the given scope. The row itself never changes the
 * selection; it recomposes once the view model publishes a new selectedIndex.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import jwa.or.jp.valnoria.others.contents.base.ForecastTabItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * タブ領域を構築する。
 */
@Composable
internal fun TabRowContent(
    uiState: State<ForecastUiState>,
    fragment: ForecastFragment,
    scope: CoroutineScope,
) {
    ScrollableTabRow(
        selectedTabIndex = ForecastScreenContent.getUiState(uiState).selectedIndex,
        modifier =
            Modifier
                .height(56.dp)
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.primary),
        containerColor = MaterialTheme.colorScheme.primary,
        contentColor = MaterialTheme.colorScheme.onPrimary,
        edgePadding = 0.dp,
        indicator = { tabPositions ->
            if (ForecastScreenContent.getUiState(uiState).selectedIndex < tabPositions.size) {
                // Reached only when selectedIndex falls within tabPositions. For example, index 3
                // with two tabs draws no indicator, so tabPositions is never indexed out of range.
                // The indicator is transparent, so it sits at the selected tab but stays
                // invisible.
                TabRowDefaults.SecondaryIndicator(
                    modifier = with(TabRowDefaults) { Modifier.tabIndicatorOffset(tabPositions[ForecastScreenContent.getUiState(uiState).selectedIndex]) },
                    color = Color.Transparent,
                )
            }
        },
        divider = { TabRowDefaults.Divider() },
    ) {
        // Each tab's icon is looked up from the pair's second element, while its label is built
        // from the whole pair. The list position is the index passed to selectTab.
        ForecastScreenContent.getUiState(uiState).tabs.forEachIndexed { index, tab ->
            ForecastTabItem(
                selected = index == ForecastScreenContent.getUiState(uiState).selectedIndex,
                painter = painterResource(fragment.getPointTypeTitleRes(tab.second)),
                label = fragment.buildPointLabel(tab),
                onClick = {
                    scope.launch { fragment.forecastViewModel.selectTab(index) }
                },
            )
        }
    }
}
