/*
 * Builds fixed light and dark variants of three theme parts (a Material color scheme, a brand
 * color set and a custom theme bundle with elevation and many named colors) from shared palette
 * objects, each created once as a top-level value. The AppTheme composable picks the light or dark
 * variant of all three by its darkTheme flag. It then recolors the window's status and navigation
 * bars after composition and exposes its picks through nested providers around MaterialTheme.
 * Descendants read the custom bundle back through the AppTheme object's getters, which fall back
 * to defaultCustomTheme, mostly Color.Unspecified, when no provider sits above them.
 * getLightColorScheme and getDarkColorScheme hand the two schemes to code that runs outside this
 * composable.
 */
package jwa.or.jp.valnoria.others.contents.theme

import androidx.compose.runtime.Composable
import android.app.Activity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat

/**
 * These getters read LocalCustomTheme.current, so they can only be called during composition.
 */
object AppTheme {
    /**
     * Resolves through the nearest LocalCustomTheme provider. Under AppTheme it is the Colors of
     * lightCustomTheme or darkCustomTheme; outside any provider it is the default bundle, whose
     * colors are mostly Color.Unspecified.
     */
    val colors: Colors
        @Composable get() = LocalCustomTheme.current.colors
    /**
     * Read from the same provided bundle as colors, so both always come from one theme. Outside a
     * provider it is the argument-less Elevations() default.
     */
    val tonalElevation: Elevations
        @Composable get() = LocalCustomTheme.current.tonalElevations
}


/**
 * Only the container, background, surface, surfaceVariant, error and outline roles use
 * Light-suffixed palette entries. Primary, secondary, tertiary, their on-colors and the inverse
 * surface pair are the same objects darkScheme uses, and every role not passed keeps the Material
 * 3 light default.
 */
private val lightScheme = lightColorScheme(
    primary = AppPalette.instance.primary,
    onPrimary = AppPalette.instance.onPrimary,

    primaryContainer = AppPalette.instance.primaryContainerLight,
    onPrimaryContainer = AppPalette.instance.onPrimaryContainerLight,

    secondary = AppPalette.instance.secondary,
    onSecondary = AppPalette.instance.onSecondary,
    secondaryContainer = AppPalette.instance.secondaryContainerLight,
    onSecondaryContainer = AppPalette.instance.onSecondaryContainerLight,

    tertiary = AppPalette.instance.tertiary,
    onTertiary = AppPalette.instance.onTertiary,
    tertiaryContainer = AppPalette.instance.tertiaryContainerLight,
    onTertiaryContainer = AppPalette.instance.onTertiaryContainerLight,

    background = AppPalette.instance.backgroundLight,
    onBackground = AppPalette.instance.onBackgroundLight,
    surface = AppPalette.instance.surfaceLight,
    onSurface = AppPalette.instance.onSurfaceLight,
    surfaceVariant = AppPalette.instance.surfaceVariantLight,
    onSurfaceVariant = AppPalette.instance.onSurfaceVariantLight,

    inverseSurface = AppPalette.instance.inverseSurface,
    inverseOnSurface = AppPalette.instance.inverseOnSurface,
    error = AppPalette.instance.errorLight,
    onError = AppPalette.instance.onErrorLight,
    errorContainer = AppPalette.instance.errorContainerLight,
    onErrorContainer = AppPalette.instance.onErrorContainerLight,
    outline = AppPalette.instance.outlineLight,
)

/**
 * Mirrors lightScheme with Dark-suffixed entries in the same roles. Because primary is shared, the
 * status bar color that AppTheme takes from lightScheme.primary equals this scheme's primary too.
 */
private val darkScheme = darkColorScheme(
    primary = AppPalette.instance.primary,
    onPrimary = AppPalette.instance.onPrimary,

    primaryContainer = AppPalette.instance.primaryContainerDark,
    onPrimaryContainer = AppPalette.instance.onPrimaryContainerDark,

    secondary = AppPalette.instance.secondary,
    onSecondary = AppPalette.instance.onSecondary,
    secondaryContainer = AppPalette.instance.secondaryContainerDark,
    onSecondaryContainer = AppPalette.instance.onSecondaryContainerDark,

    tertiary = AppPalette.instance.tertiary,
    onTertiary = AppPalette.instance.onTertiary,
    tertiaryContainer = AppPalette.instance.tertiaryContainerDark,
    onTertiaryContainer = AppPalette.instance.onTertiaryContainerDark,

    background = AppPalette.instance.backgroundDark,
    onBackground = AppPalette.instance.onBackgroundDark,
    surface = AppPalette.instance.surfaceDark,
    onSurface = AppPalette.instance.onSurfaceDark,
    surfaceVariant = AppPalette.instance.surfaceVariantDark,
    onSurfaceVariant = AppPalette.instance.onSurfaceVariantDark,

    inverseSurface = AppPalette.instance.inverseSurface,
    inverseOnSurface = AppPalette.instance.inverseOnSurface,
    error = AppPalette.instance.errorDark,
    onError = AppPalette.instance.onErrorDark,
    errorContainer = AppPalette.instance.errorContainerDark,
    onErrorContainer = AppPalette.instance.onErrorContainerDark,
    outline = AppPalette.instance.outlineDark,
)

/**
 * The light and dark brand sets take the same first seven palette values in the same order and
 * differ only in the last argument, surfaceLight versus surfaceDark.
 */
private val lightBrandComp = BrandCompColors(
    BrandCompPalette.primary,
    BrandCompPalette.secondary,
    BrandCompPalette.tertiary,
    BrandCompPalette.quaternary,
    BrandCompPalette.highlight,
    BrandCompPalette.highlightVariant,
    BrandCompPalette.accent,
    BrandCompPalette.surfaceLight,
)

/**
 * Provided as LocalBrandCompColors by AppTheme when darkTheme is true.
 */
private val darkBrandComp = BrandCompColors(
    BrandCompPalette.primary,
    BrandCompPalette.secondary,
    BrandCompPalette.tertiary,
    BrandCompPalette.quaternary,
    BrandCompPalette.highlight,
    BrandCompPalette.highlightVariant,
    BrandCompPalette.accent,
    BrandCompPalette.surfaceDark,
)

/**
 * Arguments here are positional, so their order must match the Colors constructor; a shift among
 * plain Color arguments still compiles but moves colors into the wrong slots. The light and dark
 * bundles share AlertColorPalette.instance, TutorialColors.instance and the three
 * BillingBackgroundColorPalette values, and in PrecipColors and SnowfallColors only the first
 * argument differs. SnowfallColors receives the radar colors in order, so the first six fill
 * rank0Text through rank5Text and the last six fill rank0Background through rank5Background. For
 * example, rainLight lands in rank0Text and snowHyperViolent in rank5Background.
 */
private val lightCustomTheme = CustomTheme(
    true,
    Elevations(0.dp),
    Colors(
        LightColorPalette.instance.primaryLight,
        LightColorPalette.instance.secondaryLight,
        AppPalette.instance.customBackgroundLight,
        AppPalette.instance.customSurfaceLight,
        BrandSurfacePalette.brandSurfaceLight,
        AppPalette.instance.primary,
        IconColorPalette.iconLight,
        ContentColorPalette.instance.shadowLight,
        ContentColorPalette.instance.mainLight,
        HoursTemperatureTextColors(
            ContentColorPalette.instance.temperatureMainLight,
            ContentColorPalette.instance.temperatureSubLight,
        ),
        ContentColorPalette.instance.subLight,
        HoursPrecipitationTextColors(
            ContentColorPalette.instance.precipitationMainLight,
            ContentColorPalette.instance.precipitationSubLight,
        ),
        HoursWindTextColors(
            ContentColorPalette.instance.windMainLight,
            ContentColorPalette.instance.windSubLight,
        ),
        TextColors(
            Color(0xFFFFFFFF),
            Color(0xB2FFFFFF),
            Color(0xFF0061CA),
            AppPalette.instance.secondary,
            AppPalette.instance.tertiary,
        ),
        Color(0xFFBE003B),
        Color(0xFFFDFBFF),
        Color.Black,
        Color(0xFFFFF2C4),
        ThemeColors.instance.newFeatureNoticeRedLight,
        ThemeColors.instance.newFeatureNoticeGreenLight,
        AlertColorPalette.instance,
        PrecipColors(
            ThemeRadioButton.mainLight,
            ThemeRadioButton.surface,
            ThemeRadioButton.radar,
            ThemeRadioButton.element,
            ThemeRadioButton.compositeRadar,
            ThemeRadioButton.skeleton,
            ThemeRadioButton.advice,
            ThemeRadioButton.background,
            ThemeRadioButton.backgroundDark,
            ThemeRadioButton.neutral,
            ThemeRadioButton.neutralAgressive,
            ThemeRadioButton.neutralDark,
            ThemeRadioButton.agressive,
            ThemeRadioButton.thatsOk,
        ),
        SnowfallColors(
            JapanMeteorologicalAgencyRadarColors.rainLight,
            JapanMeteorologicalAgencyRadarColors.drizzle,
            JapanMeteorologicalAgencyRadarColors.rainShower,
            JapanMeteorologicalAgencyRadarColors.rainHeavy,
            JapanMeteorologicalAgencyRadarColors.rainViolent,
            JapanMeteorologicalAgencyRadarColors.rainHyperViolent,
            JapanMeteorologicalAgencyRadarColors.snow,
            JapanMeteorologicalAgencyRadarColors.sleet,
            JapanMeteorologicalAgencyRadarColors.snowShower,
            JapanMeteorologicalAgencyRadarColors.snowHeavy,
            JapanMeteorologicalAgencyRadarColors.snowViolent,
            JapanMeteorologicalAgencyRadarColors.snowHyperViolent,
        ),
        BillingBackgroundColorPalette.soft,
        BillingBackgroundColorPalette.header,
        BillingBackgroundColorPalette.card,
        Color(0xFFFDFBFF),
        Color(0xDE1B1B1D),
        Color(0xA8191C1D),
        TutorialColors.instance,
        BillingTextColors(
            MinutePrecipColorPalette.progressLight,
            MinutePrecipColorPalette.progressTrackLight,
        ),
        BillingBackgroundColors(
            MinutePrecipColorPalette.activeFirstLight,
            MinutePrecipColorPalette.activeSecondLight,
            MinutePrecipColorPalette.activeThirdLight,
            MinutePrecipColorPalette.inactiveLight,
            MinutePrecipColorPalette.noDataLight,
            MinutePrecipColorPalette.withRainLight,
            MinutePrecipColorPalette.withSnowLight,
            MinutePrecipColorPalette.activeSpriteLight,
            MinutePrecipColorPalette.inactiveSpriteLight,
        ),
        SheetButtonColors(
            SheetInfoColorPalette.buttonPrimaryLight,
            SheetInfoColorPalette.buttonSecondaryLight,
        ),
        SheetInfoColors(
            SheetInfoColorPalette.primarySurfaceLight,
            SheetInfoColorPalette.primaryLight,
            SheetInfoColorPalette.faintLight,
        ),
        DailyWeatherCheckColors(
            DailyWeatherCheckColorPalette.sunSetLight,
            DailyWeatherCheckColorPalette.sunRiseLight,
            DailyWeatherCheckColorPalette.moonSetLight,
            DailyWeatherCheckColorPalette.moonRiseLight,
            MoonColorPalette.moonAgeLight,
            MoonColorPalette.moonPhaseAgeLight,
            MoonColorPalette.moonPhaseLight,
        ),
    ),
)

/**
 * Differs from the light theme in more than palette suffixes: the flag is false, elevation is 6 dp
 * instead of 0 dp, and the slot that takes AppPalette.instance.primary in light mode takes
 * AppPalette.instance.secondary here.
 */
private val darkCustomTheme = CustomTheme(
    false,
    Elevations(6.dp),
    Colors(
        LightColorPalette.instance.primaryDark,
        LightColorPalette.instance.secondaryDark,
        AppPalette.instance.customBackgroundDark,
        AppPalette.instance.customSurfaceDark,
        BrandSurfacePalette.brandSurfaceDark,
        AppPalette.instance.secondary,
        IconColorPalette.iconDark,
        ContentColorPalette.instance.shadowDark,
        ContentColorPalette.instance.mainDark,
        HoursTemperatureTextColors(
            ContentColorPalette.instance.temperatureMainDark,
            ContentColorPalette.instance.temperatureSubDark,
        ),
        ContentColorPalette.instance.subDark,
        HoursPrecipitationTextColors(
            ContentColorPalette.instance.precipitationMainDark,
            ContentColorPalette.instance.precipitationSubDark,
        ),
        HoursWindTextColors(
            ContentColorPalette.instance.windMainDark,
            ContentColorPalette.instance.windSubDark,
        ),
        TextColors(
            Color(0xFFFFFFFF),
            Color(0xB2FFFFFF),
            Color(0xFF4DAEFF),
            AppPalette.instance.secondary,
            AppPalette.instance.tertiary,
        ),
        Color(0xFFFFB2B9),
        Color(0xFF16232F),
        Color.White,
        Color(0xFF343434),
        ThemeColors.instance.newFeatureNoticeRedDark,
        ThemeColors.instance.newFeatureNoticeGreenDark,
        AlertColorPalette.instance,
        PrecipColors(
            ThemeRadioButton.mainDark,
            ThemeRadioButton.surface,
            ThemeRadioButton.radar,
            ThemeRadioButton.element,
            ThemeRadioButton.compositeRadar,
            ThemeRadioButton.skeleton,
            ThemeRadioButton.advice,
            ThemeRadioButton.background,
            ThemeRadioButton.backgroundDark,
            ThemeRadioButton.neutral,
            ThemeRadioButton.neutralAgressive,
            ThemeRadioButton.neutralDark,
            ThemeRadioButton.agressive,
            ThemeRadioButton.thatsOk,
        ),
        SnowfallColors(
            JapanMeteorologicalAgencyRadarColors.rainDark,
            JapanMeteorologicalAgencyRadarColors.drizzle,
            JapanMeteorologicalAgencyRadarColors.rainShower,
            JapanMeteorologicalAgencyRadarColors.rainHeavy,
            JapanMeteorologicalAgencyRadarColors.rainViolent,
            JapanMeteorologicalAgencyRadarColors.rainHyperViolent,
            JapanMeteorologicalAgencyRadarColors.snow,
            JapanMeteorologicalAgencyRadarColors.sleet,
            JapanMeteorologicalAgencyRadarColors.snowShower,
            JapanMeteorologicalAgencyRadarColors.snowHeavy,
            JapanMeteorologicalAgencyRadarColors.snowViolent,
            JapanMeteorologicalAgencyRadarColors.snowHyperViolent,
        ),
        BillingBackgroundColorPalette.soft,
        BillingBackgroundColorPalette.header,
        BillingBackgroundColorPalette.card,
        Color(0xFF424242),
        Color(0xFFFFFFFF),
        Color(0x7FE4E2E6),
        TutorialColors.instance,
        BillingTextColors(
            MinutePrecipColorPalette.progressDark,
            MinutePrecipColorPalette.progressTrackDark,
        ),
        BillingBackgroundColors(
            MinutePrecipColorPalette.activeFirstDark,
            MinutePrecipColorPalette.activeSecondDark,
            MinutePrecipColorPalette.activeThirdDark,
            MinutePrecipColorPalette.inactiveDark,
            MinutePrecipColorPalette.noDataDark,
            MinutePrecipColorPalette.withRainDark,
            MinutePrecipColorPalette.withSnowDark,
            MinutePrecipColorPalette.activeSpriteDark,
            MinutePrecipColorPalette.inactiveSpriteDark,
        ),
        SheetButtonColors(
            SheetInfoColorPalette.buttonPrimaryDark,
            SheetInfoColorPalette.buttonSecondaryDark,
        ),
        SheetInfoColors(
            SheetInfoColorPalette.primarySurfaceDark,
            SheetInfoColorPalette.primaryDark,
            SheetInfoColorPalette.faintDark,
        ),
        DailyWeatherCheckColors(
            DailyWeatherCheckColorPalette.sunSetDark,
            DailyWeatherCheckColorPalette.sunRiseDark,
            DailyWeatherCheckColorPalette.moonSetDark,
            DailyWeatherCheckColorPalette.moonRiseDark,
            MoonColorPalette.moonAgeDark,
            MoonColorPalette.moonPhaseAgeDark,
            MoonColorPalette.moonPhaseDark,
        ),
    ),
)

/**
 * Static local: its default factory runs only for readers with no provider above them. Replacing
 * the provided value recomposes the whole provided subtree rather than tracking individual
 * readers.
 */
val LocalCustomTheme = staticCompositionLocalOf { defaultCustomTheme() }

/**
 * Returns the same darkScheme instance on every call and needs no composition, unlike
 * AppTheme.colors.
 */
fun getDarkColorScheme() = darkScheme

/**
 * Light counterpart, likewise returning the same lightScheme instance each time.
 */
fun getLightColorScheme() = lightScheme

/**
 * darkTheme defaults to isSystemInDarkTheme(), read during composition, so with no argument the
 * theme follows the system setting. Passing a value overrides it for this subtree.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable() () -> Unit
) {
    // All three picks use the same test, so darkTheme = false yields lightScheme, lightCustomTheme
    // and lightBrandComp together, never a mix.
    val colorScheme = if (!darkTheme) lightScheme else darkScheme
    val themeColorPalette = if (!darkTheme) lightCustomTheme else darkCustomTheme
    val brandComp = if (!darkTheme) lightBrandComp else darkBrandComp

    // The host view supplies both the window, through its Activity context, and the insets
    // controller.
    val view = LocalView.current
    // Edit mode is true when development tools render the view, and the window code is skipped
    // then.
    if (!view.isInEditMode) {
        // SideEffect runs after every successful composition of this function. Bar colors are
        // therefore reapplied on each recomposition, and a darkTheme change takes effect after the
        // recomposition that sees it.
        SideEffect {
            // Precondition: the view's context must itself be an Activity. Any other context makes
            // this cast throw ClassCastException.
            val window = (view.context as Activity).window
            // Uses lightScheme.primary in both modes. Both schemes set primary to
            // AppPalette.instance.primary, so the status bar color is the same either way.
            window.statusBarColor = lightScheme.primary.toArgb()
            // true asks for dark status bar icons. Icons are therefore dark in dark theme and
            // light in light theme, while the bar color itself stays the same.
            WindowCompat
                .getInsetsController(window, view).isAppearanceLightStatusBars = darkTheme
            // Unlike the status bar, the navigation bar follows the selected scheme's background.
            // The next statement asks for dark navigation icons when the light scheme is active.
            window.navigationBarColor = colorScheme.background.toArgb()
            WindowCompat
                .getInsetsController(window, view)
                .isAppearanceLightNavigationBars = !darkTheme
        }
    }

    // Brand colors are provided outermost and MaterialTheme sits innermost, so content can read
    // LocalBrandCompColors, LocalCustomTheme and MaterialTheme.colorScheme. The two locals are
    // independent, so their nesting order does not change what content sees.
    CompositionLocalProvider(
        LocalBrandCompColors provides brandComp,
    ) {
        // From here down, AppTheme.colors and AppTheme.tonalElevation resolve to the selected
        // light or dark bundle instead of defaultCustomTheme.
        CompositionLocalProvider(
            LocalCustomTheme provides themeColorPalette,
        ) {
            // Only colorScheme and typography are set, so shapes keep MaterialTheme's defaults.
            // content is passed straight through with no extra wrapper.
            MaterialTheme(
                colorScheme = colorScheme,
                typography = AppTypography,
                content = content,
            )
        }
    }
}

// Fallback used when no CustomTheme has been provided.
private fun defaultCustomTheme() = CustomTheme(
    true,
    Elevations(),
    Colors(
        LightColorPalette.instance.primaryLight,
        LightColorPalette.instance.secondaryLight,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        HoursTemperatureTextColors(),
        Color.Unspecified,
        HoursPrecipitationTextColors(),
        HoursWindTextColors(),
        TextColors(),
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        AlertColorPalette.instance,
        PrecipColors(),
        SnowfallColors(),
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        TutorialColors.instance,
        BillingTextColors(),
        BillingBackgroundColors(),
        SheetButtonColors(),
        SheetInfoColors(),
        DailyWeatherCheckColors(),
    )
)
