/*
 * Draws the forecast-days widget as one row: a point label above a row of day cells. The whole
 * column is clickable and sends the model's jisCode to ForecastDaysWidgetClickCallback, which
 * opens that point's forecast. renderDays only handles a Success state.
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

class Forecast4DaysWidget : BaseForecastDaysWidget(ForecastDaysCount.DAY_4) {

    private val scales = setOf(WidgetScale.SCALE_4x1)

    @Composable
    override fun renderDays(modifier: GlanceModifier, uiState: UiState.Success) {
        // The day count comes from widgetType, which is set through the base constructor with
        // ForecastDaysCount.DAY_4. take(days) below caps the cells at that count, and gives fewer
        // when entries is shorter.
        val days = widgetType.days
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
            // The point label fills the full width above the row of days.
            ForecastPointText(
                modifier = GlanceModifier.fillMaxWidth(),
                point = uiState.uiModel.pointText
            )
            Row(
                modifier = GlanceModifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Every cell gets defaultWeight, so the cells share the row width evenly whatever
                // their count.
                uiState.uiModel.entries.take(days).forEach { entry ->
                    ForecastWidgetContent(
                        modifier = GlanceModifier.defaultWeight(),
                        entry = entry
                    )
                }
            }
        }
    }

    @Composable
    override fun refreshAction() = actionRunCallback<Forecast4DaysWidget>()
}
