/*
 * Recolours Compose TextStyles with the app theme's text colours under many names. Every function
 * ends in style.copy(color = color), whether it is a TextStyles member, a TextStyle extension or a
 * two-argument top-level function. The result keeps the given style's font, size and spacing, and
 * the passed style is left unchanged. The default colour is evaluated inside the composable call,
 * so it reads AppTheme.colors where the caller sits in the composition. Extensions resolve their
 * own default and pass it explicitly to a member, so a member's default applies only when that
 * member is called directly.
 */
package jwa.or.jp.valnoria.others.contents.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Typography styles with the theme's text colours: the primary text colour on surfaces unless a
 * colour is given; muted and secondary styles take the secondary text colour.
 */
object TextStyles {
    /**
     * Common target: every top-level helper except TextStyle.withTextColor and
     * TextStyle.primaryText calls this member, so changing its body changes nearly all of them.
     * The members never call one another.
     */
    @Composable
    fun withColor(style: TextStyle, color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) =
        style.copy(color = color)

    /**
     * Reached from the TextStyle.withTextColor extension. Its body matches withColor, so the two
     * only diverge if one of them is edited.
     */
    @Composable
    fun withTextColor(style: TextStyle, color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) =
        style.copy(color = color)

    /**
     * Only the colour changes, not the size. The TextStyle.withLargeTextColor extension calls
     * withColor, not this member.
     */
    @Composable
    fun withLargeTextColor(style: TextStyle, color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) =
        style.copy(color = color)

    /**
     * Target of TextStyle.primaryText. For example, bodyLarge.primaryText() resolves
     * onSurfacePrimaryText in the extension and passes it here, giving bodyLarge in that colour.
     */
    @Composable
    fun primaryText(style: TextStyle, color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) =
        style.copy(color = color)

    /**
     * This member and the following ones through applyDefaults repeat withColor with the primary
     * default. None sets weight, size or font, so titleStyle(bodySmall) keeps bodySmall's size.
     */
    @Composable
    fun regular(style: TextStyle, color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) =
        style.copy(color = color)

    @Composable
    fun titleStyle(style: TextStyle, color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) =
        style.copy(color = color)

    @Composable
    fun bodyStyle(style: TextStyle, color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) =
        style.copy(color = color)

    @Composable
    fun labelStyle(style: TextStyle, color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) =
        style.copy(color = color)

    @Composable
    fun emphasisStyle(style: TextStyle, color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) =
        style.copy(color = color)

    @Composable
    fun themed(style: TextStyle, color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) =
        style.copy(color = color)

    @Composable
    fun styled(style: TextStyle, color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) =
        style.copy(color = color)

    @Composable
    fun applyDefaults(style: TextStyle, color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) =
        style.copy(color = color)

    /**
     * Secondary-tier default. Given an explicit colour c, muted(style, c) returns the same copy as
     * withColor(style, c).
     */
    @Composable
    fun muted(style: TextStyle, color: Color = AppTheme.colors.textColors.onSurfaceSecondaryText) =
        style.copy(color = color)

    @Composable
    fun secondaryText(style: TextStyle, color: Color = AppTheme.colors.textColors.onSurfaceSecondaryText) =
        style.copy(color = color)
}

/**
 * Extension form: the receiver becomes the style argument, so style.withColor() equals
 * TextStyles.withColor(style).
 */
@Composable
fun TextStyle.withColor(color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(this, color)

@Composable
fun TextStyle.withTextColor(color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withTextColor(this, color)

/**
 * Sets nothing beyond the colour: the result differs from the receiver only in colour.
 */
@Composable
fun TextStyle.withDefaults(color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(this, color)

@Composable
fun TextStyle.appTextStyle(color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(this, color)

/**
 * Tertiary-tier default, onSurfaceTertiaryText, a tier shared only by hintText in both its forms.
 */
@Composable
fun TextStyle.withHintColor(color: Color = AppTheme.colors.textColors.onSurfaceTertiaryText) = TextStyles.withColor(this, color)

/**
 * Routed to TextStyles.primaryText rather than withColor. The two bodies are identical, so the
 * result is the same.
 */
@Composable
fun TextStyle.primaryText(color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.primaryText(this, color)

@JvmName("appTextStyleOf")
@Composable
fun appTextStyle(style: TextStyle, color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(style, color)

// The same rule under the other names that callers use: the style with a theme text colour.

@Composable
fun TextStyle.adjustedStyle(color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(this, color)

/**
 * Secondary-tier default, like muted, noteTextStyle, secondaryStyle, secondaryText, subdued,
 * subtitle, withAltColor and withSubColor below.
 */
@Composable
fun TextStyle.applyAppNoteStyle(color: Color = AppTheme.colors.textColors.onSurfaceSecondaryText) = TextStyles.withColor(this, color)

@Composable
fun TextStyle.applyAppStyle(color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(this, color)

@Composable
fun TextStyle.applyThemeColor(color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(this, color)

@Composable
fun TextStyle.body(color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(this, color)

@Composable
fun TextStyle.bodySmallStyle(color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(this, color)

@Composable
fun TextStyle.bodyStyle(color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(this, color)

@Composable
fun TextStyle.emphasis(color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(this, color)

@Composable
fun TextStyle.emphasisStyle(color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(this, color)

@Composable
fun TextStyle.emphasized(color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(this, color)

@Composable
fun TextStyle.fromTypography(color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(this, color)

@Composable
fun TextStyle.headerTextStyle(color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(this, color)

@Composable
fun TextStyle.headline(color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(this, color)

@Composable
fun TextStyle.hintText(color: Color = AppTheme.colors.textColors.onSurfaceTertiaryText) = TextStyles.withColor(this, color)

@Composable
fun TextStyle.itemTextStyle(color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(this, color)

@Composable
fun TextStyle.itemTitleStyle(color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(this, color)

@Composable
fun TextStyle.labelStyle(color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(this, color)

@Composable
fun TextStyle.muted(color: Color = AppTheme.colors.textColors.onSurfaceSecondaryText) = TextStyles.withColor(this, color)

@Composable
fun TextStyle.normal(color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(this, color)

@Composable
fun TextStyle.noteTextStyle(color: Color = AppTheme.colors.textColors.onSurfaceSecondaryText) = TextStyles.withColor(this, color)

@Composable
fun TextStyle.onSurface(color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(this, color)

@Composable
fun TextStyle.primaryStyle(color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(this, color)

@Composable
fun TextStyle.regular(color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(this, color)

@Composable
fun TextStyle.secondaryStyle(color: Color = AppTheme.colors.textColors.onSurfaceSecondaryText) = TextStyles.withColor(this, color)

@Composable
fun TextStyle.secondaryText(color: Color = AppTheme.colors.textColors.onSurfaceSecondaryText) = TextStyles.withColor(this, color)

@Composable
fun TextStyle.sectionTitleStyle(color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(this, color)

@Composable
fun TextStyle.standard(color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(this, color)

@Composable
fun TextStyle.strong(color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(this, color)

@Composable
fun TextStyle.style(color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(this, color)

@Composable
fun TextStyle.styled(color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(this, color)

@Composable
fun TextStyle.subdued(color: Color = AppTheme.colors.textColors.onSurfaceSecondaryText) = TextStyles.withColor(this, color)

@Composable
fun TextStyle.subtitle(color: Color = AppTheme.colors.textColors.onSurfaceSecondaryText) = TextStyles.withColor(this, color)

@Composable
fun TextStyle.textStyle(color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(this, color)

@Composable
fun TextStyle.themed(color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(this, color)

@Composable
fun TextStyle.title(color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(this, color)

@Composable
fun TextStyle.titleStyle(color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(this, color)

@Composable
fun TextStyle.toAppTextStyle(color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(this, color)

@Composable
fun TextStyle.toThemeTextStyle(color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(this, color)

@Composable
fun TextStyle.withAltColor(color: Color = AppTheme.colors.textColors.onSurfaceSecondaryText) = TextStyles.withColor(this, color)

/**
 * No font scale is applied: the size stays the receiver's and only the colour is replaced.
 */
@Composable
fun TextStyle.withAppFontScale(color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(this, color)

@Composable
fun TextStyle.withBodyTextColor(color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(this, color)

/**
 * The only default taken from outside textColors: AppTheme.colors.attention. For example,
 * body.withCautionColor() gives the body style in the attention colour.
 */
@Composable
fun TextStyle.withCautionColor(color: Color = AppTheme.colors.attention) = TextStyles.withColor(this, color)

/**
 * The font family stays the receiver's; only the colour is set.
 */
@Composable
fun TextStyle.withFontFamily(color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(this, color)

/**
 * Adds no shadow: the result is the receiver with the primary text colour.
 */
@Composable
fun TextStyle.withHaloLight(color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(this, color)

@Composable
fun TextStyle.withItemTextColor(color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(this, color)

/**
 * Calls TextStyles.withColor, not TextStyles.withLargeTextColor; both produce the same copy.
 */
@Composable
fun TextStyle.withLargeTextColor(color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(this, color)

/**
 * The line height stays the receiver's; only the colour is set.
 */
@Composable
fun TextStyle.withLineHeight(color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(this, color)

@Composable
fun TextStyle.withMainColor(color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(this, color)

@Composable
fun TextStyle.withSubColor(color: Color = AppTheme.colors.textColors.onSurfaceSecondaryText) = TextStyles.withColor(this, color)

@Composable
fun TextStyle.withThemeColor(color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(this, color)

@Composable
fun TextStyle.withTitleTextColor(color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(this, color)

@JvmName("applyStyleOf")
@Composable
fun applyStyle(style: TextStyle, color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(style, color)

/**
 * Same two-argument pattern; coloredTextStyle has no extension twin here.
 */
@JvmName("coloredTextStyleOf")
@Composable
fun coloredTextStyle(style: TextStyle, color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(style, color)

@JvmName("hintTextOf")
@Composable
fun hintText(style: TextStyle, color: Color = AppTheme.colors.textColors.onSurfaceTertiaryText) = TextStyles.withColor(style, color)

/**
 * Would compile to the same JVM signature as the TextStyle.labelStyle extension, hence the
 * separate name.
 */
@JvmName("labelStyleOf")
@Composable
fun labelStyle(style: TextStyle, color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(style, color)

/**
 * Twin of the TextStyle.secondaryText extension, with the same secondary default and a separate
 * JVM name.
 */
@JvmName("secondaryTextOf")
@Composable
fun secondaryText(style: TextStyle, color: Color = AppTheme.colors.textColors.onSurfaceSecondaryText) = TextStyles.withColor(style, color)

@JvmName("themedTextStyleOf")
@Composable
fun themedTextStyle(style: TextStyle, color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(style, color)

/**
 * Paired with the TextStyle.titleStyle extension, which compiles to the same JVM signature.
 */
@JvmName("titleStyleOf")
@Composable
fun titleStyle(style: TextStyle, color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(style, color)

/** The Material colour schemes that AppTheme uses. */
fun appLightColorScheme() = getLightColorScheme()

/**
 * Calls getDarkColorScheme on every call and returns its result, just as appLightColorScheme does
 * with getLightColorScheme.
 */
fun appDarkColorScheme() = getDarkColorScheme()
