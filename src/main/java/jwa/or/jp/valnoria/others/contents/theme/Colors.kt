package jwa.or.jp.valnoria.others.contents.theme

import androidx.compose.ui.graphics.Color

/**
 * Every field is required, so adding one means updating each place that builds a Colors.
 * cardBackground and cardBackgroundColor are separate values, so setting one leaves the other
 * unchanged. Data class equality also compares every nested group.
 */
data class Colors(
    val debugText: Color,
    val debugBackground: Color,
    val disabled: Color,
    val onDisabled: Color,
    val cardBackground: Color,
    val dialogTitle: Color,
    val forecastDividerShadow: Color,
    val forecastHoursCurrent: Color,
    val forecastHoursTomorrowLine: Color,
    val hoursTemperatureTextColors: HoursTemperatureTextColors,
    val pastGrey: Color,
    val hoursPrecipitationText: HoursPrecipitationTextColors,
    val hoursWindText: HoursWindTextColors,
    val textColors: TextColors,
    val attention: Color,
    val cardBackgroundColor: Color,
    val ripple: Color,
    val startBillingLayoutBackground: Color,
    val eltavikInformationBarBackground: Color,
    val eltavikInformationBarText: Color,
    val gouuColors: AlertColorPalette,
    val precipitationColors: PrecipColors,
    val snowfallColors: SnowfallColors,
    val sugotokuPrimary: Color,
    val sugotokuSecondary: Color,
    val sugotokuCampaignInformationDialogText: Color,
    val progressDialogBackground: Color,
    val progressDialogText: Color,
    val disabledText: Color,
    val tutorialColors: TutorialColors,
    val billingTextColors: BillingTextColors,
    val billingBackgroundColors: BillingBackgroundColors,
    val sheetButtonColors: SheetButtonColors,
    val sheetInfoColors: SheetInfoColors,
    val dailyWeatherCheckColors: DailyWeatherCheckColors,
)
