/*
 * Turns the palette classes' numbered colour getters into named colour roles, and declares the
 * fixed palettes that the theme reads by name. The extension properties are computed on every
 * access: each calls its numbered getter and wraps the result with packed, so nothing is cached.
 * The fixed palettes are objects of Color literals written as 0xAARRGGBB. WidgetAccent and
 * TemperatureDiffColors at the end reach back through AppPalette.instance and ThemeColors.instance
 * into the mapped roles.
 */
package jwa.or.jp.valnoria.others.contents.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color

// AppTheme.2.kt reads the palettes by role name. AppPalette, ContentColorPalette, LightColorPalette
// and ThemeColors hold their colours under numbered getters (packed Color values); the names below
// map each role to its getter. The other palettes are declared here.

private fun packed(value: Long) = Color(value.toULong())

/** A packed colour as a Color object, for Java code that hands a Color to Kotlin. */
@JvmName("boxed")
fun boxed(value: Long): Color? = packed(value)

/**
 * packed hands the Long to Color's ULong value constructor, which takes Compose's internal
 * encoding rather than the 0xAARRGGBB form used by the literal objects below. An ARGB number
 * placed in a getter would therefore not give the same colour. Roles run from color7 to color48 in
 * order, and then customSurface and outline take color1, color4, color5 and color6.
 */
val AppPalette.primary get() = packed(color7)
val AppPalette.onPrimary get() = packed(color8)
val AppPalette.primaryContainerLight get() = packed(color9)
val AppPalette.onPrimaryContainerLight get() = packed(color10)
val AppPalette.primaryContainerDark get() = packed(color11)
val AppPalette.onPrimaryContainerDark get() = packed(color12)
val AppPalette.secondary get() = packed(color13)
val AppPalette.onSecondary get() = packed(color14)
val AppPalette.secondaryContainerLight get() = packed(color15)
val AppPalette.onSecondaryContainerLight get() = packed(color16)
val AppPalette.secondaryContainerDark get() = packed(color17)
val AppPalette.onSecondaryContainerDark get() = packed(color18)
val AppPalette.tertiary get() = packed(color19)
val AppPalette.onTertiary get() = packed(color20)
val AppPalette.tertiaryContainerLight get() = packed(color21)
val AppPalette.onTertiaryContainerLight get() = packed(color22)
val AppPalette.tertiaryContainerDark get() = packed(color23)
val AppPalette.onTertiaryContainerDark get() = packed(color24)
val AppPalette.errorLight get() = packed(color25)
val AppPalette.onErrorLight get() = packed(color26)
val AppPalette.errorContainerLight get() = packed(color27)
val AppPalette.onErrorContainerLight get() = packed(color28)
val AppPalette.errorDark get() = packed(color29)
val AppPalette.onErrorDark get() = packed(color30)
val AppPalette.errorContainerDark get() = packed(color31)
val AppPalette.onErrorContainerDark get() = packed(color32)
val AppPalette.backgroundLight get() = packed(color33)
val AppPalette.onBackgroundLight get() = packed(color34)
val AppPalette.backgroundDark get() = packed(color35)
val AppPalette.onBackgroundDark get() = packed(color36)
val AppPalette.surfaceLight get() = packed(color37)
val AppPalette.onSurfaceLight get() = packed(color38)
val AppPalette.surfaceVariantLight get() = packed(color39)
val AppPalette.onSurfaceVariantLight get() = packed(color40)
val AppPalette.surfaceDark get() = packed(color41)
val AppPalette.onSurfaceDark get() = packed(color42)
val AppPalette.surfaceVariantDark get() = packed(color43)
val AppPalette.onSurfaceVariantDark get() = packed(color44)
val AppPalette.customBackgroundLight get() = packed(color45)
val AppPalette.inverseSurface get() = packed(color46)
val AppPalette.inverseOnSurface get() = packed(color47)
val AppPalette.customBackgroundDark get() = packed(color48)
val AppPalette.customSurfaceLight get() = packed(color1)
val AppPalette.outlineLight get() = packed(color4)
val AppPalette.customSurfaceDark get() = packed(color5)
val AppPalette.outlineDark get() = packed(color6)

/**
 * Light roles read themeColor5 to themeColor10 in order, but dark ones do not: the dark mains take
 * themeColor1, 3 and 4. themeColor18 backs temperatureSubDark, precipitationSubDark, windSubDark
 * and subDark, so changing it moves all four at once.
 */
val ContentColorPalette.temperatureMainLight get() = packed(themeColor5)
val ContentColorPalette.temperatureSubLight get() = packed(themeColor6)
val ContentColorPalette.precipitationMainLight get() = packed(themeColor7)
val ContentColorPalette.precipitationSubLight get() = packed(themeColor8)
val ContentColorPalette.windMainLight get() = packed(themeColor9)
val ContentColorPalette.windSubLight get() = packed(themeColor10)
val ContentColorPalette.temperatureMainDark get() = packed(themeColor1)
val ContentColorPalette.temperatureSubDark get() = packed(themeColor18)
val ContentColorPalette.precipitationMainDark get() = packed(themeColor3)
val ContentColorPalette.precipitationSubDark get() = packed(themeColor18)
val ContentColorPalette.windMainDark get() = packed(themeColor4)
val ContentColorPalette.windSubDark get() = packed(themeColor18)
val ContentColorPalette.shadowLight get() = packed(themeColor13)
val ContentColorPalette.shadowDark get() = packed(themeColor14)
val ContentColorPalette.mainLight get() = packed(themeColor15)
val ContentColorPalette.mainDark get() = packed(themeColor16)
val ContentColorPalette.subLight get() = packed(themeColor17)
val ContentColorPalette.subDark get() = packed(themeColor18)

/**
 * Both light and dark variants come from this one palette, as pairs over themeColor1 to
 * themeColor4.
 */
val LightColorPalette.primaryLight get() = packed(themeColor1)
val LightColorPalette.primaryDark get() = packed(themeColor2)
val LightColorPalette.secondaryLight get() = packed(themeColor3)
val LightColorPalette.secondaryDark get() = packed(themeColor4)

/**
 * Light and Dark read the same getter, so these notices look alike in both modes. color5 also
 * backs maxTempColor and, through it, TemperatureDiffColors.positive.
 */
val ThemeColors.newFeatureNoticeRedLight get() = packed(color5)
val ThemeColors.newFeatureNoticeRedDark get() = packed(color5)
val ThemeColors.newFeatureNoticeGreenLight get() = packed(color9)
val ThemeColors.newFeatureNoticeGreenDark get() = packed(color9)

/**
 * Material 3's default type scale with no overrides; the text helpers only recolour its styles.
 */
val AppTypography = Typography()

object BrandSurfacePalette {
    // Same literals as SheetInfoColorPalette.primarySurfaceLight and primarySurfaceDark, but
    // declared separately, so editing one pair leaves the other unchanged.
    val brandSurfaceLight = Color(0xFFE5F5FF)
    val brandSurfaceDark = Color(0xFF1A2838)
}

object IconColorPalette {
    val iconLight = Color(0xFF006287)
    val iconDark = Color(0xFFCCE8EC)
}

object BrandCompPalette {
    /**
     * highlight matches BillingBackgroundColorPalette.header, and surfaceLight matches
     * MinutePrecipColorPalette.progressLight, by value only.
     */
    val primary = Color(0xFFF2E700)
    val secondary = Color(0xFF000000)
    val tertiary = Color(0xFFAA00AA)
    val quaternary = Color(0xFFFFFFFF)
    val highlight = Color(0xFFFF6600)
    val highlightVariant = Color(0xFFFFFFFF)
    val accent = Color(0xFFFF2800)
    val surfaceLight = Color(0xFF0061CA)
    val surfaceDark = Color(0xFF4E8FFA)
}

/** Rain ranks 0 to 6: text colours, then backgrounds from no rain to violent rain. */
object ThemeRadioButton {
    /**
     * Every value here is opaque (alpha byte FF) except background and backgroundDark, whose alpha
     * byte of 00 makes them fully transparent whatever their RGB digits.
     */
    val mainLight = Color(0xFF191C1D)
    val mainDark = Color(0xFFE4E2E6)
    val surface = Color(0xFF191C1D)
    val radar = Color(0xFF191C1D)
    val element = Color(0xFFFFFFFF)
    val compositeRadar = Color(0xFF191C1D)
    val skeleton = Color(0xFF191C1D)
    val advice = Color(0xFFFFFFFF)
    val background = Color(0x00FFFFFF)
    val backgroundDark = Color(0x00000000)
    val neutral = Color(0xFFA0D2FF)
    val neutralAgressive = Color(0xFF218CFF)
    val neutralDark = Color(0xFFFAF500)
    val agressive = Color(0xFFFF9900)
    val thatsOk = Color(0xFFB40068)
}

/** Snowfall ranks 0 to 5: text colours, then backgrounds. */
object JapanMeteorologicalAgencyRadarColors {
    /**
     * snow has alpha 00 and so draws nothing. snowShower and snowHeavy repeat
     * ThemeRadioButton.neutral and neutralAgressive as separate literals.
     */
    val rainLight = Color(0xFF191C1D)
    val rainDark = Color(0xFFE4E2E6)
    val drizzle = Color(0xFF191C1D)
    val rainShower = Color(0xFF191C1D)
    val rainHeavy = Color(0xFFFFFFFF)
    val rainViolent = Color(0xFFFFFFFF)
    val rainHyperViolent = Color(0xFFFFFFFF)
    val snow = Color(0x00FFFFFF)
    val sleet = Color(0xFFF2F2FF)
    val snowShower = Color(0xFFA0D2FF)
    val snowHeavy = Color(0xFF218CFF)
    val snowViolent = Color(0xFF0041FF)
    val snowHyperViolent = Color(0xFF7D00B4)
}

object BillingBackgroundColorPalette {
    val soft = Color(0xFFFFF2C4)
    /**
     * Repeats BrandCompPalette.highlight as its own literal.
     */
    val header = Color(0xFFFF6600)
    val card = Color(0xFFFFFFFF)
}

object MinutePrecipColorPalette {
    /**
     * Light/Dark pairs per role. progress, activeFirst and activeSprite reuse the literals of
     * SheetInfoColorPalette.buttonPrimary and DailyWeatherCheckColorPalette.sunRise and sunSet
     * without referencing them.
     */
    val progressLight = Color(0xFF0061CA)
    val progressDark = Color(0xFF9CEFFF)
    val progressTrackLight = Color(0xFFD6E2FF)
    val progressTrackDark = Color(0xFF44474F)
    val activeFirstLight = Color(0xFFFF6600)
    val activeFirstDark = Color(0xFFFFB68E)
    val activeSecondLight = Color(0xFF0061CA)
    val activeSecondDark = Color(0xFF9CEFFF)
    val activeThirdLight = Color(0xFF00BCD4)
    /**
     * Same literal as activeThirdLight, so this role does not change with the theme.
     */
    val activeThirdDark = Color(0xFF00BCD4)
    val inactiveLight = Color(0xFFE1E2EC)
    val inactiveDark = Color(0xFF44474F)
    val noDataLight = Color(0xFFE4E2E6)
    val noDataDark = Color(0xFF2F3033)
    val withRainLight = Color(0xFFD6E2FF)
    val withRainDark = Color(0xFF004495)
    val withSnowLight = Color(0xFFF2F0F4)
    val withSnowDark = Color(0xFF44474F)
    val activeSpriteLight = Color(0xFFFFF2C4)
    val activeSpriteDark = Color(0xFF5B4C2D)
    val inactiveSpriteLight = Color(0xFFFDFBFF)
    val inactiveSpriteDark = Color(0xFF1B1B1D)
}

object SheetInfoColorPalette {
    val buttonPrimaryLight = Color(0xFF0061CA)
    val buttonPrimaryDark = Color(0xFF9CEFFF)
    val buttonSecondaryLight = Color(0xFF44474F)
    val buttonSecondaryDark = Color(0xFFC4C6D0)
    val primarySurfaceLight = Color(0xFFE5F5FF)
    val primarySurfaceDark = Color(0xFF1A2838)
    val primaryLight = Color(0xFF191C1D)
    val primaryDark = Color(0xFFE4E2E6)
    val faintLight = Color(0xFFBA1B1B)
    val faintDark = Color(0xFFFFB4A9)
}

object DailyWeatherCheckColorPalette {
    val sunSetLight = Color(0xFFFFF2C4)
    val sunSetDark = Color(0xFF5B4C2D)
    val sunRiseLight = Color(0xFFFF6600)
    val sunRiseDark = Color(0xFFFFB68E)
    /**
     * Same literals as SheetInfoColorPalette.buttonSecondaryLight and buttonSecondaryDark.
     */
    val moonSetLight = Color(0xFF44474F)
    val moonSetDark = Color(0xFFC4C6D0)
    val moonRiseLight = Color(0xFFD6E2FF)
    val moonRiseDark = Color(0xFF004495)
}

object MoonColorPalette {
    val moonAgeLight = Color(0xFFE1E2EC)
    val moonAgeDark = Color(0xFF44474F)
    val moonPhaseAgeLight = Color(0xFFC4C6D0)
    val moonPhaseAgeDark = Color(0xFF8E9099)
    val moonPhaseLight = Color(0xFF191C1D)
    val moonPhaseDark = Color(0xFFE4E2E6)
}

/** The tutorial pages' background gradient, top to bottom. */
val TutorialColors.gradientStart get() = packed(color1)
/**
 * Reads color2, so the gradient runs from the palette's first getter to its second.
 */
val TutorialColors.gradientEnd get() = packed(color2)

/** The widgets' temperature colours: the maximum in red, the minimum in blue. */
val ThemeColors.maxTempColor get() = packed(color5)
/**
 * Reads color8, while maxTempColor reads color5; TemperatureDiffColors.negative returns this
 * value.
 */
val ThemeColors.minTempColor get() = packed(color8)

/** The widgets' accent colours (day and night): the app's primary, secondary and tertiary. */
object WidgetAccent {
    // Each Day/Night pair resolves to the same AppPalette role, so widgets show no day/night
    // difference. Every access goes through AppPalette.instance and packed again.
    val accent1Day get() = AppPalette.instance.primary
    val accent1Night get() = AppPalette.instance.primary
    val accent2Day get() = AppPalette.instance.secondary
    val accent2Night get() = AppPalette.instance.secondary
    val accent3Day get() = AppPalette.instance.tertiary
    val accent3Night get() = AppPalette.instance.tertiary
}

/** The colour of a temperature difference from the day before: rising in red, falling in blue. */
object TemperatureDiffColors {
    /**
     * Functions rather than stored values, so each call repeats the whole chain. For example,
     * positive() goes through maxTempColor to packed(color5) on ThemeColors.instance.
     */
    fun positive() = ThemeColors.instance.maxTempColor
    fun negative() = ThemeColors.instance.minTempColor
}
