/*
 * Places the tab row indicator under the selected tab, reading the selected index from the hourly
 * weather state; the indicator is drawn in a transparent color.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal class TabIndicatorRenderer(
    private val selectedState: State<HourlyWeatherState>,
) {
    @Composable
    operator fun invoke(
        tabPositions: List<TabPosition>,
    ) {
        val selectedIndex = getHourlyWeatherState(selectedState).selectedIndex
        // Skips the indicator when the index runs past the known tabs, for example selectedIndex 3
        // with three tab positions.
        if (selectedIndex < tabPositions.size) {
            TabRowDefaults.SecondaryIndicator(
                modifier = Modifier.tabIndicatorOffset(tabPositions[selectedIndex]),
                color = Color.Transparent,
            )
        }
    }
}
