/*
 * Renders a home-screen widget that shows a multi-day air-pressure forecast, or an error panel
 * when loading fails. provideGlance reads the stored WidgetUiState and passes it to
 * SixHoursAirPressureWidgetContent. That function chooses between the failure view and the success
 * layout. The success layout stacks three rows: day labels, fixed time labels and impact icons,
 * all sized from one set of dimensions picked by the widget size class. Tapping the whole forecast
 * opens it through AirPressureWidgetClickCallback, and the error view's refresh action comes back
 * to this class's onAction, which asks for a new fetch.
 */
package jwa.or.jp.valnoria.widget.airpressure

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.currentState
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.domain_model.widget.WidgetType
import jwa.or.jp.valnoria.widget.BaseGlanceWidget
import jwa.or.jp.valnoria.widget.component.SubscriptionRequiredClickCallback
import jwa.or.jp.valnoria.widget.glance.AppWidgetTheme

import unnamed.AirPressureForecastDays
import unnamed.AirPressureImpact
import unnamed.AirPressureWidgetClickParameters
import unnamed.AirPressureWidgetDimens
import unnamed.ForecastDays
import unnamed.SixHoursAirPressurePinType
import unnamed.SixHoursAirPressureStateDefinition
import unnamed.SubscriptionRequiredParameters
import unnamed.SubscriptionRequiredTarget
import unnamed.WeatherRadarPinTypeHolder
import unnamed.WidgetColors
import unnamed.WidgetFailureReason
import unnamed.WidgetSizes
import unnamed.WidgetUiFailure
import unnamed.WidgetUiState
import unnamed.fiErrorMessageView

class SixHoursAirPressureWidget : BaseGlanceWidget() {

    /**
     * The widget is laid out for each size in this set, and WidgetSizes.sizeClass() later picks
     * the matching dimension set for whichever size is being drawn.
     */
    override val sizeModes: Set<DpSize> = WidgetSizes.supportedSizes

    /**
     * Runs when the refresh action built in SixHoursAirPressureFailureView is tapped, because that
     * action targets this class as its callback.
     */
    override suspend fun onAction(
        context: Context,
        id: GlanceId,
        parameters: ActionParameters
    ) {
        // The refresh request is keyed by the platform's integer widget id, not the Glance id, so
        // the conversion must happen first.
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(id)
        WeatherRadarPinTypeHolder.requestRefresh(
            context = context,
            pinType = SixHoursAirPressurePinType,
            appWidgetId = appWidgetId
        )
    }

    @Composable
    fun SixHoursAirPressureWidgetContent(az: WidgetUiState) {
        // When there is no failure and data is null or not AirPressureForecastDays, nothing is
        // drawn inside the Box.
        Box(
            modifier = GlanceModifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            val failure = az.failure
            if (failure != null) {
                SixHoursAirPressureFailureView(failure)
            } else {
                (az.data as? AirPressureForecastDays)?.let { result ->
                    AirPressureForecastDaysResultView(pe = result)
                }
            }
        }
    }

    @Composable
    fun SixHoursAirPressureFailureView(wy: WidgetUiFailure) {
        // previousData is cast with a plain cast, so any non-null value must be
        // AirPressureForecastDays.
        val prevResult = wy.previousData
        val hint = wy.reason
        val prevPiDaysData = prevResult as AirPressureForecastDays?

        if (hint == WidgetFailureReason.FETCH_FAILED && prevPiDaysData != null) {
            AirPressureForecastDaysResultView(pe = prevPiDaysData)
        } else {
            val context = LocalContext.current
            // Message chosen by the position of the failure reason
            val text = when (hint.ordinal) {
                // Ordinal 0 maps to the generic load-failure text, and ordinal 1 maps to the
                // missing-configuration text.
                0 -> {
                    context.getString(R.string.current_weather_information_widget_failed_to_load)
                }

                1 -> {
                    context.getString(R.string.widget_config_not_found_message)
                }

                // Ordinals 2 and 3 share the subscription message, and ordinal 4 gets the
                // location-permission message. Reordering or adding WidgetFailureReason constants
                // changes these mappings, and any ordinal above 4 throws.
                2, 3 -> {
                    context.getString(R.string.widget_unavailable_because_of_subscription)
                }

                4 -> {
                    context.getString(R.string.current_location_unavailable_because_of_permission)
                }

                else -> throw NoWhenBranchMatchedException()
            }

            val onReload = hint.isReloadable()
            // All three actions are built on every failure. The reason and fiErrorMessageView
            // together decide which of them the panel offers. The subscription action carries the
            // widget type so the callback knows which widget asked.
            val onSubscriptionRequired = actionRunCallback<SubscriptionRequiredClickCallback>(
                SubscriptionRequiredParameters.create(
                    SubscriptionRequiredTarget(
                        widgetType = WidgetType.SIX_HOURS_AIR_PRESSURE,
                    )
                )
            )
            // Targets this widget class itself, so a tap is delivered to onAction above.
            val onRefresh = actionRunCallback<SixHoursAirPressureWidget>()
            fiErrorMessageView(
                message = text,
                header = {},
                onReload = onReload,
                onSubscriptionRequired = onSubscriptionRequired,
                onRefresh = onRefresh,
            )
        }
    }

    @Composable
    fun AirPressureForecastDaysResultView(
        pe: AirPressureForecastDays
    ) {
        // The success and stale-data paths both go through this function, so they draw the same
        // layout.
        AirPressureForecastDaysSuccessView(pe = pe)
    }

    @Composable
    fun AirPressureForecastDaysSuccessView(
        pe: AirPressureForecastDays
    ) {
        // Dimensions picked by the position of the current widget size class
        val scalee = when (WidgetSizes.sizeClass().ordinal) {
            // Size class 0 is the most compact set: 8dp padding and 16dp pressure icons. Class 1
            // scales up to 22dp icons, and class 2 scales up to 28dp icons with 16dp spacers. Any
            // other ordinal throws.
            0 -> AirPressureWidgetDimens(
                padding = 8.dp,
                tempTextSize = 10.sp,
                iconSize = 12.sp,
                airPressureIconSize = 16.dp,
                dayLabelSize = 10.sp,
                arrowSize = 10.dp,
                dividerHeight = 3.dp,
                dividerWidth = 1.dp,
                forecastTextSize = 9.sp,
                spacerHeight = 2.dp,
            )

            1 -> AirPressureWidgetDimens(
                padding = 16.dp,
                tempTextSize = 12.sp,
                iconSize = 14.sp,
                airPressureIconSize = 22.dp,
                dayLabelSize = 12.sp,
                arrowSize = 12.dp,
                dividerHeight = 4.dp,
                dividerWidth = 2.dp,
                forecastTextSize = 12.sp,
                spacerHeight = 2.dp,
            )

            2 -> AirPressureWidgetDimens(
                padding = 20.dp,
                tempTextSize = 14.sp,
                iconSize = 16.sp,
                airPressureIconSize = 28.dp,
                dayLabelSize = 12.sp,
                arrowSize = 16.dp,
                dividerHeight = 8.dp,
                dividerWidth = 12.dp,
                forecastTextSize = 14.sp,
                spacerHeight = 16.dp,
            )

            else -> throw NoWhenBranchMatchedException()
        }
        // The whole forecast area is one tap target. Its parameters carry the location id and the
        // current-location flag, so the click callback can open the matching location.
        Column(
            modifier = GlanceModifier
                .fillMaxSize()
                .background(AppWidgetTheme.colors.background)
                .padding(scalee.padding)
                .clickable(
                    actionRunCallback<AirPressureWidgetClickCallback>(
                        parameters = actionParametersOf(
                            AirPressureWidgetClickParameters.locationIdKey to pe.locationId,
                            AirPressureWidgetClickParameters.isCurrentLocationKey to pe.isCurrentLocation
                        )
                    )
                ),
        ) {
            // The rows are stacked top to bottom as day labels, time labels, then impact icons.
            // Each gap uses the same spacerHeight, so the rows line up with each other at every
            // size class.
            AirPressureDays(pe.days, scalee)
            Spacer(modifier = GlanceModifier.height(scalee.spacerHeight))
            AirPressureTimesRow(scalee)
            Spacer(modifier = GlanceModifier.height(scalee.spacerHeight))
            AirPressureImpactRow(rebuildVal = pe.impacts, scalee = scalee)
        }
    }

    @Composable
    fun AirPressureDays(
        uw: ForecastDays,
        scalee: AirPressureWidgetDimens
    ) {
        val context = LocalContext.current
        Row(
            modifier = GlanceModifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each label gets an equal weight, so the number of labels returned decides how wide
            // each day column is.
            uw.labels(context).forEach { label ->
                Text(
                    text = label,
                    modifier = GlanceModifier.defaultWeight(),
                    style = TextStyle(
                        fontSize = scalee.dayLabelSize
                    )
                )
            }
        }
    }

    @Composable
    fun AirPressureImpactRow(
        rebuildVal: List<AirPressureImpact>,
        scalee: AirPressureWidgetDimens
    ) {
        val context = LocalContext.current
        Row(
            modifier = GlanceModifier
                .fillMaxWidth()
                .padding(start = 7.dp, end = 7.dp),
        ) {
            // Each impact takes one equal-weight column. A divider goes only between neighbours,
            // so three impacts give two dividers (after index 0 and 1) and none after the last.
            rebuildVal.forEachIndexed { index, rowData ->
                Column(
                    modifier = GlanceModifier
                        .defaultWeight()
                        .fillMaxHeight(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(
                        provider = ImageProvider(rowData.iconResId),
                        contentDescription = context.getString(rowData.descriptionResId),
                        modifier = GlanceModifier
                            .size(scalee.airPressureIconSize)
                    )
                }
                if (index < rebuildVal.lastIndex) {
                    VerticalDivider(height = scalee.airPressureIconSize)
                }
            }
        }
    }

    @Composable
    fun AirPressureTimesRow(scalee: AirPressureWidgetDimens) {
        // Nine fixed labels in six-hour steps run from 01 through two full cycles back to 01,
        // which is eight intervals, or 48 hours. They do not depend on the forecast data.
        val list = listOf("01", "07", "13", "19", "01", "07", "13", "19", "01")
        Row(
            modifier = GlanceModifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each label column has the same weight and uses the day-label font size.
            list.forEach { value ->
                Column(
                    modifier = GlanceModifier
                        .defaultWeight()
                        .fillMaxHeight(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = value,
                        style = TextStyle(
                            fontSize = scalee.dayLabelSize
                        )
                    )
                }
            }
        }
    }

    @Composable
    fun VerticalDivider(height: Dp) {
        // The divider is always 1dp wide. Only its height follows the caller, and the impact row
        // passes the icon size so the divider matches the icons.
        Spacer(
            modifier = GlanceModifier
                .width(1.dp)
                .height(height)
                .background(WidgetColors.divider)
        )
    }

    /**
     * Supplies how the WidgetUiState read by currentState in provideGlance is stored and loaded
     * for each widget instance.
     */
    override val stateDefinition = SixHoursAirPressureStateDefinition

    override suspend fun provideGlance(
        context: Context,
        id: GlanceId
    ) {
        // The content lambda reads the current state each time it runs, so storing a new state
        // redraws the widget without any other call.
        provideContent {
            SixHoursAirPressureWidgetContent(currentState<WidgetUiState>())
        }
    }
}
