/*
 * Draws the forecast-days widget as a grid: a point label above rows holding half the day count
 * each. Rows that come up short are padded with empty entries to four columns. Clicking anywhere
 * sends the model's jisCode to ForecastDaysWidgetClickCallback, which opens that point's forecast.
 */
package jwa.or.jp.valnoria.widget.forecastdays

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import jp.valnoria.widget.WidgetScale

class Forecast8DaysWidget : BaseForecastDaysWidget(ForecastDaysCount.DAY_8) {

    private val scales = setOf(WidgetScale.SCALE_4x2)

    @Composable
    override fun renderDays(modifier: GlanceModifier, uiState: UiState.Success) {
        val days = widgetType.days
        // chunked(days / 2) splits the capped list into rows. With days 8 and 8 entries it gives
        // two rows of 4, with 5 entries rows of 4 and 1, and with no entries no rows at all. days
        // / 2 must be at least 1, since chunked rejects a size of zero.
        val entryGroup = uiState.uiModel.entries
            .take(days)
            .chunked(days / 2)
        // The click action carries the jisCode so the callback knows which point's forecast to
        // open.
        Column(
            modifier = modifier
                .fillMaxSize()
                .clickable(
                    actionRunCallback<ForecastDaysWidgetClickCallback>(
                        actionParametersOf(
                            ForecastDaysWidgetClickCallback.jisCodeKey to uiState.uiModel.jisCode
                        )
                    )
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ForecastPointText(
                modifier = GlanceModifier.fillMaxWidth(),
                point = uiState.uiModel.pointText
            )
            // Each row takes defaultWeight, so the rows share the height below the label equally.
            entryGroup.forEach { entries ->
                Row(
                    modifier = GlanceModifier.fillMaxWidth().defaultWeight(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    entries.forEach { entry ->
                        ForecastWidgetContent(
                            modifier = GlanceModifier.defaultWeight(),
                            entry = entry
                        )
                    }
                    // Pad the row with empty cells so every row has four columns
                    val div = (4 - entries.size)
                    // In the 4-and-1 example this adds three empty cells to the second row, lining
                    // it up with the first. repeat does nothing when the count is zero or less.
                    repeat(div) {
                        // Empty entries take the same weight as real ones, so padded cells keep
                        // the column widths.
                        ForecastWidgetContent(
                            modifier = GlanceModifier.defaultWeight(),
                            entry = ForecastWidgetEntry.createEmpty()
                        )
                    }
                }
            }
        }
    }

    @Composable
    override fun refreshAction() = actionRunCallback<Forecast8DaysWidget>(
        actionParametersOf()
    )
}
