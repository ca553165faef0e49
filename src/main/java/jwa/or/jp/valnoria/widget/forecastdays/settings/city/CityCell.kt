package jwa.or.jp.valnoria.widget.forecastdays.settings.city

import androidx.compose.runtime.Composable
import app.widget.ForecastDaysWidgetConfigUiState
import jwa.or.jp.valnoria.widget.component.ListItem

/**
 * One city row of the forecast-days widget settings.
 */
@Composable
fun CityCell(
    content: ForecastDaysWidgetConfigUiState.Item.Content,
    onClick: () -> Unit,
) {
    ListItem(name = content.text, onClick = onClick)
}
