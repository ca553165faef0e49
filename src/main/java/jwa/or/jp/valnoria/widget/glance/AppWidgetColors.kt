/*
 * Converts the app's light and dark Material 3 ColorSchemes into Glance ColorProviders that pick
 * the day color in light mode and the night color in dark mode. themeColors sends every scheme
 * role through toColorProviders, and the AppWidgetTheme composable hands the result to
 * GlanceTheme. The standalone vals add fixed-alpha onSurface and background variants, and the
 * nested ColorProviderSet groups some of them with accent and surface colors. Each object's values
 * are computed once, when that object is first accessed. Every provider calls getLightColorScheme
 * and getDarkColorScheme again.
 */
package jwa.or.jp.valnoria.widget.glance

import androidx.compose.material3.ColorScheme
import androidx.glance.color.ColorProvider
import androidx.glance.color.ColorProviders
import androidx.glance.color.colorProviders
import androidx.glance.unit.ColorProvider
import jwa.or.jp.valnoria.others.contents.theme.WidgetAccent
import jwa.or.jp.valnoria.others.contents.theme.getDarkColorScheme
import jwa.or.jp.valnoria.others.contents.theme.getLightColorScheme

/**
 * アプリのカラースキームをGlanceウィジェットのカラープロバイダに変換するユーティリティ。
 *
 * アプリで利用しているライト／ダークテーマ双方を [ColorProviders] に解きほぐして提供する。
 */
object AppWidgetColors {
    /**
     * Built once, when AppWidgetColors is first used, so a different scheme returned by the scheme
     * getters afterwards is not picked up.
     */
    val themeColors: ColorProviders =
        toColorProviders(
            light = getLightColorScheme(),
            dark = getDarkColorScheme()
        )

    /**
     * オンサーフェスに対する各不透明度のカラープロバイダ
     */
    val onSurfaceHigh: ColorProvider =
        ColorProvider(
            day = getLightColorScheme().onSurface.copy(alpha = 0.87f),
            night = getDarkColorScheme().onSurface.copy(alpha = 0.87f),
        )

    /**
     * copy(alpha = ...) sets the alpha instead of multiplying it, so a scheme color that is
     * already translucent still ends at exactly 0.66 here.
     */
    val onSurfaceMedium: ColorProvider =
        ColorProvider(
            day = getLightColorScheme().onSurface.copy(alpha = 0.66f),
            night = getDarkColorScheme().onSurface.copy(alpha = 0.66f),
        )

    /**
     * This is the third step of the onSurface alpha ladder 0.87, 0.66, 0.44, 0.22.
     */
    val onSurfaceLow: ColorProvider =
        ColorProvider(
            day = getLightColorScheme().onSurface.copy(alpha = 0.44f),
            night = getDarkColorScheme().onSurface.copy(alpha = 0.44f),
        )

    /**
     * This is the only fixed-alpha variant based on background rather than onSurface.
     */
    val backgroundMedium: ColorProvider =
        ColorProvider(
            day = getLightColorScheme().background.copy(alpha = 0.66f),
            night = getDarkColorScheme().background.copy(alpha = 0.66f),
        )

    /**
     * This is the lowest onSurface step. ColorProviderSet.onSurfaceMuted, at 0.40, falls between
     * this and onSurfaceLow.
     */
    val onSurfaceFaint: ColorProvider =
        ColorProvider(
            day = getLightColorScheme().onSurface.copy(alpha = 0.22f),
            night = getDarkColorScheme().onSurface.copy(alpha = 0.22f),
        )

    /**
     * Color providers for the app widget.
     */
    object ColorProviderSet {
        // Base onSurface color
        val onSurface =
            ColorProvider(
                day = getLightColorScheme().onSurface,
                night = getDarkColorScheme().onSurface,
            )

        // Semi-transparent variants
        val onSurfaceMuted =
            ColorProvider(
                day = getLightColorScheme().onSurface.copy(alpha = 0.40f),
                night = getDarkColorScheme().onSurface.copy(alpha = 0.40f),
            )

        // Different contrast levels (using our defined ColorProviders)
        val highContent = onSurfaceHigh
        // highContent and mediumContent are the same provider instances as onSurfaceHigh and
        // onSurfaceMedium. Reading them from ColorProviderSet initializes AppWidgetColors first if
        // it has not been initialized yet.
        val mediumContent = onSurfaceMedium

        // Accent colors
        val accent1 =
            ColorProvider(
                day = WidgetAccent.accent1Day,
                night = WidgetAccent.accent1Night,
            )
        // The accent pairs come from WidgetAccent rather than from the color schemes, so they do
        // not follow changes to getLightColorScheme or getDarkColorScheme.
        val accent2 =
            ColorProvider(
                day = WidgetAccent.accent2Day,
                night = WidgetAccent.accent2Night,
            )
        val accent3 =
            ColorProvider(
                day = WidgetAccent.accent3Day,
                night = WidgetAccent.accent3Night,
            )

        // Built from the schemes' surface color, not from ColorScheme.surfaceTint.
        val surfaceTint =
            ColorProvider(
                day = getLightColorScheme().surface,
                night = getDarkColorScheme().surface,
            )
    }

    /**
     * Pairs each role of the light scheme with the same role of the dark scheme. Only the 26 roles
     * listed below are handed to colorProviders; other ColorScheme roles are not carried over.
     */
    private fun toColorProviders(
        light: ColorScheme,
        dark: ColorScheme,
    ): ColorProviders {
        // day must take the light scheme and night the dark one; swapping them would show the dark
        // palette in light mode.
        val primary = ColorProvider(day = light.primary, night = dark.primary)
        val onPrimary = ColorProvider(day = light.onPrimary, night = dark.onPrimary)
        val primaryContainer =
            ColorProvider(day = light.primaryContainer, night = dark.primaryContainer)
        val onPrimaryContainer =
            ColorProvider(day = light.onPrimaryContainer, night = dark.onPrimaryContainer)

        val secondary = ColorProvider(day = light.secondary, night = dark.secondary)
        val onSecondary = ColorProvider(day = light.onSecondary, night = dark.onSecondary)
        val secondaryContainer =
            ColorProvider(day = light.secondaryContainer, night = dark.secondaryContainer)
        val onSecondaryContainer =
            ColorProvider(day = light.onSecondaryContainer, night = dark.onSecondaryContainer)

        val tertiary = ColorProvider(day = light.tertiary, night = dark.tertiary)
        val onTertiary = ColorProvider(day = light.onTertiary, night = dark.onTertiary)
        val tertiaryContainer =
            ColorProvider(day = light.tertiaryContainer, night = dark.tertiaryContainer)
        val onTertiaryContainer =
            ColorProvider(day = light.onTertiaryContainer, night = dark.onTertiaryContainer)

        // The error group is declared in a different order from the other groups. The named
        // arguments in the final call keep each provider on its own role anyway.
        val error = ColorProvider(day = light.error, night = dark.error)
        val errorContainer =
            ColorProvider(day = light.errorContainer, night = dark.errorContainer)
        val onError = ColorProvider(day = light.onError, night = dark.onError)
        val onErrorContainer =
            ColorProvider(day = light.onErrorContainer, night = dark.onErrorContainer)

        val background = ColorProvider(day = light.background, night = dark.background)
        val onBackground =
            ColorProvider(day = light.onBackground, night = dark.onBackground)

        val surface = ColorProvider(day = light.surface, night = dark.surface)
        val onSurface = ColorProvider(day = light.onSurface, night = dark.onSurface)
        val surfaceVariant =
            ColorProvider(day = light.surfaceVariant, night = dark.surfaceVariant)
        val onSurfaceVariant =
            ColorProvider(day = light.onSurfaceVariant, night = dark.onSurfaceVariant)

        val outline = ColorProvider(day = light.outline, night = dark.outline)

        val inverseOnSurface =
            ColorProvider(day = light.inverseOnSurface, night = dark.inverseOnSurface)
        val inverseSurface =
            ColorProvider(day = light.inverseSurface, night = dark.inverseSurface)
        val inversePrimary =
            ColorProvider(day = light.inversePrimary, night = dark.inversePrimary)

        // Named arguments bind every provider to its role by name, so local declaration order or
        // reordered parameters cannot misplace a color.
        return colorProviders(
            primary = primary,
            onPrimary = onPrimary,
            primaryContainer = primaryContainer,
            onPrimaryContainer = onPrimaryContainer,
            secondary = secondary,
            onSecondary = onSecondary,
            secondaryContainer = secondaryContainer,
            onSecondaryContainer = onSecondaryContainer,
            tertiary = tertiary,
            onTertiary = onTertiary,
            tertiaryContainer = tertiaryContainer,
            onTertiaryContainer = onTertiaryContainer,
            error = error,
            errorContainer = errorContainer,
            onError = onError,
            onErrorContainer = onErrorContainer,
            background = background,
            onBackground = onBackground,
            surface = surface,
            onSurface = onSurface,
            surfaceVariant = surfaceVariant,
            onSurfaceVariant = onSurfaceVariant,
            outline = outline,
            inverseOnSurface = inverseOnSurface,
            inverseSurface = inverseSurface,
            inversePrimary = inversePrimary,
        )
    }
}
