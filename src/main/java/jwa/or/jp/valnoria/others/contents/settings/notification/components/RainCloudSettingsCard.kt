/*
 * Draws the rain cloud notification settings card from a state holder. The holder supplies the
 * switch state, the point text, button visibility and the click callbacks, so the card holds no
 * settings state of its own. The card's background colour is animated: it briefly flashes a
 * highlight colour when first shown and again whenever uiState.shouldAnimate changes. When
 * isActive is false, a translucent layer is drawn over the card.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.components

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.AppCard
import jwa.or.jp.valnoria.others.contents.base.noRippleClickable
import jwa.or.jp.valnoria.others.contents.theme.AppPalette
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.body
import jwa.or.jp.valnoria.others.contents.theme.headline
import jwa.or.jp.valnoria.others.contents.theme.title
import app.notification.state.RainCloudSettingsUiState

/**
 * isActive only controls the dimming overlay. uiState.isRainCloudEnabled separately enables the
 * switch and the change-city button.
 */
@Composable
fun RainCloudSettingsCard(
    modifier: Modifier = Modifier,
    isActive: Boolean,
    uiState: RainCloudSettingsUiState,
) {
    val initialColor = MaterialTheme.colorScheme.secondaryContainer
    val endColor = AppTheme.colors.cardBackground
    // The Animatable is remembered, so it keeps its value across recompositions and starts at the
    // resting colour.
    val color = remember { Animatable(endColor) }

    // Flash the card in the highlight colour, then return to its resting colour
    LaunchedEffect(uiState.shouldAnimate) {
        // animateTo suspends until it finishes, so the two steps run in order and take 800 ms in
        // total: 400 ms up to the highlight and 400 ms back.
        color.animateTo(initialColor, tween(400, easing = LinearEasing))
        color.animateTo(endColor, tween(400, easing = LinearEasing))
    }

    // Reading color.value here makes the card recompose on every animation frame.
    AppCard(
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        containerColor = color.value,
        borderWidth = 1.dp,
    ) {
        // The Box lets the overlay at the end use matchParentSize and cover the whole column.
        Box {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp, 4.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives the title all leftover width, which pushes the switch to
                    // the end of the row.
                    Text(
                        text = stringResource(AppResources.StringIds.rainCloudSettingsTitle),
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.titleMedium.title(),
                    )

                    // The switch does not flip itself. checked comes from uiState, so
                    // onToggleSwitch must update isRainCloudChecked for the change to show.
                    Switch(
                        checked = uiState.isRainCloudChecked,
                        onCheckedChange = {
                            uiState.onToggleSwitch()
                        },
                        enabled = uiState.isRainCloudEnabled,
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = MaterialTheme.colorScheme.onTertiary,
                            checkedTrackColor = MaterialTheme.colorScheme.secondary,
                            checkedBorderColor = Color.Transparent,
                            uncheckedThumbColor = MaterialTheme.colorScheme.secondary,
                            uncheckedTrackColor = MaterialTheme.colorScheme.surfaceVariant,
                            uncheckedBorderColor = Color.Transparent,
                            disabledUncheckedBorderColor = Color.Transparent,
                        )
                    )
                }

                Text(
                    text = stringResource(AppResources.StringIds.rainCloudSettingsDescription),
                    style = MaterialTheme.typography.bodySmall.body(),
                    modifier = Modifier.fillMaxWidth()
                )

                Text(
                    text = uiState.rainCloudPointText,
                    style = MaterialTheme.typography.titleLarge.headline(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(0.dp, 16.dp, 0.dp, 8.dp)
                )

                // FlowRow moves buttons onto a new line when they don't fit. Align.End places the
                // group at the column's right edge.
                FlowRow(modifier = Modifier.align(Alignment.End)) {
                    // Test push has no enabled flag, so it stays usable even when rain cloud is
                    // disabled.
                    TextButton(onClick = uiState.onClickTestPush) {
                        Text(text = stringResource(AppResources.StringIds.testPushButton))
                    }

                    TextButton(
                        onClick = uiState.onClickChangeCity,
                        enabled = uiState.isRainCloudEnabled
                    ) {
                        // The colour is set by hand because a colour given in the style overrides
                        // the button's own disabled content colour.
                        Text(
                            text = stringResource(AppResources.StringIds.changeCityButton),
                            style = MaterialTheme.typography.labelLarge.headline().copy(
                                color = if (uiState.isRainCloudEnabled)
                                    MaterialTheme.colorScheme.secondary
                                else
                                    AppTheme.colors.disabledText
                            ),
                        )
                    }

                    // When hidden, this button is left out of the layout entirely rather than
                    // disabled.
                    if (uiState.isUpdateLocationButtonVisible)
                        TextButton(onClick = uiState.onClickUpdateLocation) {
                            Text(text = stringResource(AppResources.StringIds.updateLocationButton))
                        }
                }

                FlowRow(modifier = Modifier.align(Alignment.End)) {
                    // Allow always sits in its own FlowRow, so it always appears on a separate
                    // line below the other buttons.
                    if (uiState.isAllowAlwaysButtonVisible)
                        TextButton(onClick = uiState.onClickAllowAlways) {
                            Text(text = stringResource(AppResources.StringIds.allowAlwaysButton))
                        }
                }
            }

            // Dims the card with the disabled colour at 60% alpha. The overlay sits above the
            // column and carries an empty click handler.
            if (isActive.not()) Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(AppTheme.colors.disabled.copy(alpha = 0.6f))
                    .noRippleClickable { }
            )
        }
    }
}
