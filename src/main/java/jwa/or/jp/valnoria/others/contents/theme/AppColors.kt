/*
 * Defines the app's Compose color palette as fixed ARGB constants, grouped Material-style so each
 * fill color has an on- color for content drawn over it. Dark-suffixed entries hold the
 * dark-scheme counterparts. Several entries alias others, for example onPrimary and background
 * both point to white, and chanceOfRainText points to primary. Changing a base value therefore
 * also changes every alias that points to it.
 */
package jwa.or.jp.valnoria.others.contents.theme

import androidx.compose.ui.graphics.Color

object AppColors {
    /**
     * Color(0xFF...) reads a 32-bit ARGB value, and the leading FF makes the color fully opaque.
     */
    val white = Color(0xFFFFFFFF)
    val black = Color(0xFF000000)
    val lightDisabled = Color(0xFFDDDDDD)
    val onLightDisabled = Color(0xFF44474F)
    val darkDisabled = Color(0xFF444444)
    val onDarkDisabled = Color(0xFFC4C6D0)
    val primary = Color(0xFF0061CA)
    // The hourly list's chance-of-rain text, and its precipitation text when none falls.
    val chanceOfRainText = primary
    /**
     * zeroPrecipitationText reuses onLightDisabled, so hours with no precipitation are drawn in
     * the light scheme's disabled-content color.
     */
    val zeroPrecipitationText = onLightDisabled
    val onPrimary = white
    val primaryContainer = Color(0xFFD6E2FF)
    val onPrimaryContainer = Color(0xFF001A42)
    val primaryContainerDark = Color(0xFF004495)
    val onPrimaryContainerDark = Color(0xFFD6E2FF)
    val secondary = Color(0xFF00BCD4)
    val onSecondary = Color(0xFF00363F)
    val secondaryContainer = Color(0xFF9CEFFF)
    val onSecondaryContainer = Color(0xFF001F25)
    val secondaryContainerDark = Color(0xFF004E5A)
    val onSecondaryContainerDark = Color(0xFF9CEFFF)
    val tertiary = Color(0xFFFF6600)
    val onTertiary = white
    val tertiaryContainer = Color(0xFFFFDBCB)
    val onTertiaryContainer = Color(0xFF360F00)
    val tertiaryContainerDark = Color(0xFF7D2D00)
    val onTertiaryContainerDark = Color(0xFFFFDBCB)
    val error = Color(0xFFBA1B1B)
    val onError = white
    val errorContainer = Color(0xFFFFDAD4)
    val onErrorContainer = Color(0xFF410001)
    val errorDark = Color(0xFFFFB4A9)
    val onErrorDark = Color(0xFF680003)
    val errorContainerDark = Color(0xFF930006)
    val onErrorContainerDark = Color(0xFFFFDAD4)
    val background = white
    val onBackground = Color(0xFF1B1B1D)
    val backgroundDark = Color(0xFF000A21)
    val onBackgroundDark = Color(0xFFE4E2E6)
    val surface = Color(0xFFFDFBFF)
    val onSurface = Color(0xFF1B1B1D)
    val surfaceVariant = Color(0xFFE1E2EC)
    val onSurfaceVariant = Color(0xFF44474F)
    val surfaceDark = Color(0xFF191C1D)
    val onSurfaceDark = Color(0xFFE4E2E6)
    val surfaceVariantDark = Color(0xFF44474F)
    val onSurfaceVariantDark = Color(0xFFC4C6D0)
    /**
     * outline and outlineDark are the only outline entries, and there is no on- partner for
     * either.
     */
    val outline = Color(0xFFE5F5FF)
    val inverseSurface = Color(0xFF2F3033)
    val inverseOnSurface = Color(0xFFF2F0F4)
    val outlineDark = Color(0xFF1A2838)
    /**
     * onPrimaryInverse has the same value as secondary but is declared on its own, so editing
     * secondary leaves it unchanged.
     */
    val onPrimaryInverse = Color(0xFF00BCD4)
}
