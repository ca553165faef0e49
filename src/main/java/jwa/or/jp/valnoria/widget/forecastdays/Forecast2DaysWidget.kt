/*
 * Renders a multi-entry forecast widget on BaseForecastDaysWidget, created with
 * ForecastDaysCount.DAY_2. renderDays stacks the forecast point text over a Row of forecast
 * entries laid side by side. A tap anywhere on the Column runs ForecastDaysWidgetClickCallback
 * carrying the model's jisCode. refreshAction returns a callback action targeting this class with
 * no parameters, in the same way as the one-day widget.
 */
package jwa.or.jp.valnoria.widget.forecastdays

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.action.Action
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import jp.valnoria.widget.WidgetScale

class Forecast2DaysWidget : BaseForecastDaysWidget(ForecastDaysCount.DAY_2) {

    private val supportedSizes = setOf(WidgetScale.SCALE_2x1)

    @Composable
    override fun refreshAction(): Action {
        return actionRunCallback<Forecast2DaysWidget>(actionParametersOf())
    }

    @Composable
    override fun renderDays(modifier: GlanceModifier, uiState: UiState.Success) {
        // The whole Column is the tap target, so every entry in the Row opens the same jisCode
        // rather than a per-day target.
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
                point = uiState.uiModel.pointText,
            )

            Row(
                modifier = GlanceModifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalAlignment = Alignment.CenterVertically
            ) {
                uiState.uiModel.entries
                    .take(widgetType.days)
                    .forEach {
                        ForecastWidgetContent(
                            modifier = GlanceModifier.defaultWeight(),
                            entry = it
                        )
                    }
            }
        }
    }
}
