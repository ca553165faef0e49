/*
 * Renders a one-day forecast widget on top of BaseForecastDaysWidget, which is built with
 * ForecastDaysCount.DAY_1 and uses the two overrides defined here. renderDays stacks the forecast
 * point text above a single forecast entry. A tap anywhere on that layout runs
 * ForecastDaysWidgetClickCallback with the model's jisCode. refreshAction builds a callback action
 * aimed at this same class with an empty parameter set.
 */
package jwa.or.jp.valnoria.widget.forecastdays

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.action.Action
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import jp.valnoria.widget.WidgetScale

class Forecast1DaysWidget : BaseForecastDaysWidget(ForecastDaysCount.DAY_1) {

    private val supportedSizes = setOf(WidgetScale.SCALE_1x1)

    @Composable
    override fun refreshAction(): Action {
        // The callback target is this widget class itself and actionParametersOf() is empty, so
        // the refresh carries no extra input.
        return actionRunCallback<Forecast1DaysWidget>(actionParametersOf())
    }

    @Composable
    override fun renderDays(modifier: GlanceModifier, uiState: UiState.Success) {
        // The clickable sits on the outer Column, so tapping the point text or the entry sends the
        // same jisCode parameter.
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

            Box(
                modifier = GlanceModifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                ForecastWidgetContent(
                    entry = uiState.uiModel.entries.firstOrNull() ?: ForecastWidgetEntry.createEmpty()
                )
            }
        }
    }
}
