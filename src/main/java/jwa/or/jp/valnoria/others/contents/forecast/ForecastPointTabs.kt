/*
 * Draws one BaseTab per forecast point and marks the tab whose position equals selectedIndex in
 * the hourly weather state. Tapping a tab launches a coroutine in the supplied scope that asks the
 * view model to switch to that tab's index.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import jwa.or.jp.valnoria.others.contents.base.BaseTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ForecastPointTabs(
    private val selectedState: State<HourlyWeatherState>,
    private val scope: CoroutineScope,
    private val viewModel: ForecastViewModel,
) {
    @Composable
    operator fun invoke() {
        getHourlyWeatherState(selectedState).pointList.forEachIndexed { index, item ->
            val isSelected = index == getHourlyWeatherState(selectedState).selectedIndex
            val label = getPointLabel(item)
            val iconResId = getPointTypeLabelResId(item.first)
            val icon = painterResource(iconResId)
            BaseTab(
                isSelected = isSelected,
                icon = icon,
                label = label,
                onClick =
                    remember(scope, viewModel, index) {
                        { launchSelect(scope, viewModel, index) }
                    },
            )
        }
    }

    companion object {
        private fun launchSelect(
            scope: CoroutineScope,
            viewModel: ForecastViewModel,
            index: Int,
        ) {
            scope.launch { viewModel.requestTab(index) }
        }
    }
}
