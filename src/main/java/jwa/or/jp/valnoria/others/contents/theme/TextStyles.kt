package jwa.or.jp.valnoria.others.contents.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Typography styles with the theme's text colours: the primary text colour on surfaces unless a
 * colour is given; muted and secondary styles take the secondary text colour.
 */
object TextStyles {
    @Composable
    fun withColor(style: TextStyle, color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) =
        style.copy(color = color)

    @Composable
    fun withTextColor(style: TextStyle, color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) =
        style.copy(color = color)

    @Composable
    fun withLargeTextColor(style: TextStyle, color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) =
        style.copy(color = color)

    @Composable
    fun primaryText(style: TextStyle, color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) =
        style.copy(color = color)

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

    @Composable
    fun muted(style: TextStyle, color: Color = AppTheme.colors.textColors.onSurfaceSecondaryText) =
        style.copy(color = color)

    @Composable
    fun secondaryText(style: TextStyle, color: Color = AppTheme.colors.textColors.onSurfaceSecondaryText) =
        style.copy(color = color)
}

@Composable
fun TextStyle.withColor(color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(this, color)

@Composable
fun TextStyle.withTextColor(color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withTextColor(this, color)

@Composable
fun TextStyle.withDefaults(color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(this, color)

@Composable
fun TextStyle.appTextStyle(color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(this, color)

@Composable
fun TextStyle.withHintColor(color: Color = AppTheme.colors.textColors.onSurfaceTertiaryText) = TextStyles.withColor(this, color)

@Composable
fun TextStyle.primaryText(color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.primaryText(this, color)

@JvmName("appTextStyleOf")
@Composable
fun appTextStyle(style: TextStyle, color: Color = AppTheme.colors.textColors.onSurfacePrimaryText) = TextStyles.withColor(style, color)
