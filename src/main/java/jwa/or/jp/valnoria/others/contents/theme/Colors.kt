/*
 * Holds the app's fixed colour fields and derives further colour roles from them or from the
 * Material colour scheme. Roles marked @Composable read MaterialTheme.colorScheme, so they follow
 * the surrounding MaterialTheme; the others depend only on constructor fields. Each grouped role
 * builds a new holder on every read.
 */
package jwa.or.jp.valnoria.others.contents.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Only constructor parameters take part in equals, hashCode and copy; the derived roles are
 * recomputed on each read, so a copy with a changed field changes every role built on it.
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
) {
    // The roles the screens read under other names: Material roles come from the active colour
    // scheme, the rest from the fields above. Read during composition, like AppTheme.colors.
    private val scheme_: ColorScheme
        /**
         * All Material-backed roles go through this getter, so calling any of them outside a
         * composable is a compile error.
         */
        @Composable get() = MaterialTheme.colorScheme

    val scheme: ColorScheme
        @Composable get() = scheme_

    @Composable
    fun scheme(): ColorScheme = scheme_

    val primary: Color
        @Composable get() = scheme_.primary
    val surface: Color
        @Composable get() = scheme_.surface
    val onSurface: Color
        @Composable get() = scheme_.onSurface
    val surfaceVariant: Color
        @Composable get() = scheme_.surfaceVariant
    /**
     * backgroundContainer returns the same colour as surfaceVariant, and text the same as
     * onSurface.
     */
    val backgroundContainer: Color
        @Composable get() = scheme_.surfaceVariant
    val text: Color
        @Composable get() = scheme_.onSurface
    val iconTint: Color
        @Composable get() = scheme_.onSurfaceVariant
    val graphLine: Color
        @Composable get() = scheme_.outline
    /**
     * These aliases read plain fields, so unlike the ones above they work outside composition.
     */
    val title: Color get() = dialogTitle
    val titleText: Color get() = dialogTitle
    val disabledContent: Color get() = disabledText

    @Composable
    fun divider(): Color = scheme_.outline

    @Composable
    fun dividerColor(): Color = scheme_.outline

    /**
     * The current hour's item and the current time share forecastHoursCurrent as background.
     */
    fun currentItemBackground(): Color = forecastHoursCurrent

    fun currentTimeBackground(): Color = forecastHoursCurrent

    fun cardContainer(): Color = cardBackgroundColor

    /**
     * The first argument is the future hourly precipitation text colour, then the seven rank pairs
     * 0 to 6 from precipitationColors, text before background.
     */
    val precipitation: PrecipitationColors
        get() = with(precipitationColors) {
            PrecipitationColors(
                hoursPrecipitationText.future,
                rank0Text, rank0Background, rank1Text, rank1Background, rank2Text, rank2Background,
                rank3Text, rank3Background, rank4Text, rank4Background, rank5Text, rank5Background,
                rank6Text, rank6Background,
            )
        }

    fun precipitation(): PrecipitationColors = precipitation

    /**
     * Wraps only the future hourly wind text colour; windSpeed() returns this same role.
     */
    val wind: ContentColor get() = ContentColor(hoursWindText.future)

    fun windSpeed(): ContentColor = wind

    /**
     * Each of themeColor3 through themeColor16 is turned into a ULong and passed to Color's ULong
     * constructor, which treats it as Compose's packed colour value.
     */
    val gouuRadar: GouuRadarColors
        get() = with(gouuColors) {
            GouuRadarColors(
                Color(themeColor3.toULong()), Color(themeColor4.toULong()), Color(themeColor5.toULong()),
                Color(themeColor6.toULong()), Color(themeColor7.toULong()), Color(themeColor8.toULong()),
                Color(themeColor9.toULong()), Color(themeColor10.toULong()), Color(themeColor11.toULong()),
                Color(themeColor12.toULong()), Color(themeColor13.toULong()), Color(themeColor14.toULong()),
                Color(themeColor15.toULong()), Color(themeColor16.toULong()),
            )
        }

    val card: CardColors
        @Composable get() = CardColors(cardBackgroundColor, cardBackgroundColor, scheme_.onSurface)
    /**
     * Two scheme colours, surfaceVariant then surface, followed by the sugotoku fields, secondary
     * before primary.
     */
    val billing: BillingColors
        @Composable get() = BillingColors(scheme_.surfaceVariant, scheme_.surface, sugotokuSecondary, sugotokuPrimary)
    val palette: PaletteColors
        @Composable get() = PaletteColors(scheme_.surface, scheme_.onSurface)
    val brand: PrimaryColor
        @Composable get() = PrimaryColor(scheme_.primary)
    /**
     * Unlike brand, emphasis reads the fixed attention field and ignores the colour scheme.
     */
    val emphasis: PrimaryColor get() = PrimaryColor(attention)

    @Composable
    fun contentColors(): PrimaryColor = PrimaryColor(scheme_.primary)

    /**
     * The text colour fills both of the last two arguments.
     */
    val informationBar: InformationBarColors
        get() = InformationBarColors(eltavikInformationBarBackground, eltavikInformationBarText, eltavikInformationBarText)
    val page: PageColors
        @Composable get() = PageColors(scheme_.background, cardBackgroundColor, scheme_.onSurface)
    val additionalContentAppeal: AppealColors
        @Composable get() = AppealColors(cardBackgroundColor, scheme_.onSurface)
    val iconColors: IconRoleColors
        @Composable get() = IconRoleColors(scheme_.onSurfaceVariant)
    /**
     * Pairs the scheme's onSurface with the fixed pastGrey, so only the first follows a scheme
     * change.
     */
    val graphText: GraphTextColors
        @Composable get() = GraphTextColors(scheme_.onSurface, pastGrey)
    /**
     * Both link colours come from textColors, primary before secondary, with no scheme read.
     */
    val linkText: LinkTextColors
        get() = LinkTextColors(textColors.onSurfacePrimaryText, textColors.onSurfaceSecondaryText)
    val textButton: ContentColor
        @Composable get() = ContentColor(scheme_.primary)

    @Composable
    fun buttonColors(): ButtonRoleColors = ButtonRoleColors(scheme_.onSurfaceVariant)
}
