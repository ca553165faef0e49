/*
 * Renders a prefecture entry as a shared ListItem row showing its name, with the tap handled by
 * the caller.
 */
package jwa.or.jp.valnoria.widget.forecastdays.settings.pref

import androidx.compose.runtime.Composable
import jwa.or.jp.valnoria.widget.component.ListItem

/**
 * One prefecture row of the forecast-days widget settings.
 */
@Composable
fun ForecastDayWidgetConfigPrefCell(
    uiState: ForecastDaysWidgetConfigPrefUiState.ForecastDaysWidgetConfigPrefItem.PrefEntryItem,
    onClick: () -> Unit,
) {
    ListItem(name = uiState.name, onClick = onClick)
}
