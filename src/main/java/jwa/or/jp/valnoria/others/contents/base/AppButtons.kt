/*
 * Builds themed Compose buttons (elevated, filled, outlined, text, and a bare clickable row) whose
 * accent color is chosen by the MarginSize passed in. Each composable reads the Material color
 * scheme and the AppTheme colors, then passes them to resolveButtonColor, which maps Medium to
 * primary, Large to secondary, ExtraLarge to tertiary and any other type to the disabled color.
 * That color is then fed into the Material button color defaults or applied directly as tint and
 * text color. Every variant puts an optional leading icon and a spacer before its label when a
 * drawable id is given. The filled and outlined variants also set a 48dp minimum height.
 */
package jwa.or.jp.valnoria.others.contents.base

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.Colors
import jwa.or.jp.valnoria.others.contents.theme.TextStyles

@Composable
fun AppElevatedButton(
    text: String, margin: MarginSize, onClick: () -> Unit, @DrawableRes drawableId: Int? = null
) {
    // The theme values are read here, during composition, because remember's calculation lambda
    // does not allow composable calls such as MaterialTheme.colorScheme.
    val colorScheme = MaterialTheme.colorScheme
    val appColors = AppTheme.colors
    // Text and icon color for the label: for example, MarginSize.Large gives
    // colorScheme.secondary.
    val contentColor = remember {
        resolveButtonColor(margin, colorScheme, appColors)
    }
    // The container is surfaceVariant in both the enabled and disabled states, so only the content
    // color changes to onDisabled when the button is disabled.
    val colors = ButtonDefaults.elevatedButtonColors(
        containerColor = MaterialTheme.colorScheme.surfaceVariant,
        contentColor = contentColor,
        disabledContainerColor = MaterialTheme.colorScheme.surfaceVariant,
        disabledContentColor = appColors.onDisabled
    )
    ElevatedButton(onClick = onClick, colors = colors) {
        // The icon and its spacer are composed only when a drawable id is given. A null
        // contentDescription marks the icon as decorative, so the text label carries the meaning.
        if (drawableId != null) {
            Icon(
                painter = painterResource(id = drawableId),
                contentDescription = null,
                modifier = Modifier.size(ButtonDefaults.IconSize)
            )
            Spacer(modifier = Modifier.size(ButtonDefaults.IconSpacing))
        }
        Text(
            text = text,
            style = TextStyles.withColor(MaterialTheme.typography.labelLarge),
        )
    }
}

@Composable
fun AppFilledButton(
    text: String, margin: MarginSize, onClick: () -> Unit, modifier: Modifier = Modifier,
    @DrawableRes drawableId: Int? = null
) {
    val colorScheme = MaterialTheme.colorScheme
    val appColors = AppTheme.colors
    val containerColor = remember {
        resolveButtonColor(margin, colorScheme, appColors)
    }
    val contentColor = remember {
        // Each content color pairs with the container picked by resolveButtonColor: a Medium
        // button has a primary container with onPrimary text, and ExtraLarge has tertiary with
        // onTertiary. Other types put onDisabled text on the disabled container color.
        when (margin) {
            is MarginSize.Medium -> colorScheme.onPrimary
            is MarginSize.Large -> colorScheme.onSecondary
            is MarginSize.ExtraLarge -> colorScheme.onTertiary
            else -> appColors.onDisabled
        }
    }
    val colors = ButtonDefaults.buttonColors(
        containerColor = containerColor,
        contentColor = contentColor,
        disabledContainerColor = appColors.onDisabled,
        disabledContentColor = appColors.onDisabled
    )
    // The 48dp minimum is added after the caller's modifier, so it applies only when the caller
    // has not already fixed the height.
    val defaultModifier = modifier.defaultMinSize(minHeight = 48.dp)
    Button(onClick = onClick, modifier = defaultModifier, colors = colors) {
        if (drawableId != null) {
            Icon(
                painter = painterResource(id = drawableId),
                contentDescription = null,
                modifier = Modifier.size(ButtonDefaults.IconSize)
            )
            Spacer(modifier = Modifier.size(ButtonDefaults.IconSpacing))
        }
        // The content color is passed explicitly and the weight is made bold, so the label matches
        // the container pairing above whatever the style carries.
        Text(
            text = text,
            fontWeight = FontWeight.Bold,
            style = TextStyles.withColor(
                MaterialTheme.typography.labelLarge, contentColor
            ),
        )
    }
}

@Composable
fun AppOutlineButton(
    text: String, margin: MarginSize, onClick: () -> Unit, modifier: Modifier = Modifier,
    @DrawableRes drawableId: Int? = null
) {
    val colorScheme = MaterialTheme.colorScheme
    val appColors = AppTheme.colors
    val color = remember {
        resolveButtonColor(margin, colorScheme, appColors)
    }
    val colors = ButtonDefaults.outlinedButtonColors(
        contentColor = color,
        disabledContentColor = appColors.onDisabled
    )
    // The 1dp border uses the same accent color as the label, so the outline and the text always
    // match.
    val outlineColor = BorderStroke(1.dp, color)
    val defaultModifier = modifier.defaultMinSize(minHeight = 48.dp)
    OutlinedButton(
        onClick = onClick, modifier = defaultModifier, colors = colors, border = outlineColor
    ) {
        if (drawableId != null) {
            Icon(
                painter = painterResource(id = drawableId),
                contentDescription = null,
                modifier = Modifier.size(ButtonDefaults.IconSize)
            )
            Spacer(modifier = Modifier.size(ButtonDefaults.IconSpacing))
        }
        Text(text = text, style = TextStyles.withColor(MaterialTheme.typography.labelLarge, color))
    }
}

@Composable
fun AppTextButton(
    modifier: Modifier = Modifier,
    text: String, margin: MarginSize, onClick: () -> Unit,
    @DrawableRes drawableId: Int? = null
) {
    val colorScheme = MaterialTheme.colorScheme
    val appColors = AppTheme.colors
    // Recomputed only when margin changes.
    val color = remember(margin) {
        resolveButtonColor(margin, colorScheme, appColors)
    }
    // Unlike the filled and outlined variants, this one uses the caller's modifier as given, with
    // no minimum height added.
    TextButton(
        onClick = onClick, modifier = modifier, colors = ButtonDefaults.textButtonColors(
            contentColor = color, disabledContentColor = appColors.onDisabled
        )
    ) {
        if (drawableId != null) {
            Icon(
                painter = painterResource(id = drawableId),
                contentDescription = null,
                modifier = Modifier.size(ButtonDefaults.IconSize)
            )
            Spacer(modifier = Modifier.size(ButtonDefaults.IconSpacing))
        }
        Text(
            text = text,
            style = TextStyles.withColor(
                MaterialTheme.typography.labelLarge, color
            )
        )
    }
}

/**
 * This is a button-like row with no Material button padding or minimum size. The fontSize
 * parameter defaults to the chosen style's size, so a caller that passes only a style keeps that
 * style's size.
 */
@Composable
fun AppTextNoPaddingButton(
    text: String,
    margin: MarginSize,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: Dp = 0.dp,
    style: TextStyle = MaterialTheme.typography.labelLarge,
    fontSize: TextUnit = style.fontSize,
    @DrawableRes drawableId: Int? = null
) {
    val colorScheme = MaterialTheme.colorScheme
    val appColors = AppTheme.colors
    // Recomputed only when margin changes.
    val color = remember(margin) {
        resolveButtonColor(margin, colorScheme, appColors)
    }
    // Because clickable comes first, any padding or size from the caller's modifier falls inside
    // the clickable area.
    val buttonModifier = Modifier.clickable(onClick = onClick).then(modifier)
    Row(
        modifier = buttonModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (drawableId != null) {
            // A plain Row provides no button content color, so the icon gets its tint explicitly
            // from the resolved color.
            Icon(
                painter = painterResource(
                    id = drawableId
                ),
                contentDescription = null,
                modifier = Modifier
                    .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp)
                    .padding(0.dp)
                    .size(ButtonDefaults.IconSize),
                tint = color
            )
            Spacer(modifier = Modifier.size(ButtonDefaults.IconSpacing))
        }
        // Font padding is dropped so the text sits flush without extra vertical space
        val textStyle = TextStyles.withColor(style, color).copy(
            fontSize = fontSize,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        )
        // The label's color, size and dropped font padding all come from textStyle; nothing else
        // is set on the Text.
        Text(
            text = text,
            style = textStyle
        )
    }
}

// Accent color of the button type; any other type falls back to the disabled color
private fun resolveButtonColor(
    buttonType: MarginSize, scheme: ColorScheme, colors: Colors
): Color = when (buttonType) {
    is MarginSize.Medium -> scheme.primary
    is MarginSize.Large -> scheme.secondary
    is MarginSize.ExtraLarge -> scheme.tertiary
    else -> colors.disabled
}
