/*
 * Renders the settings card for forecast notifications. It shows a title with a switch, a short
 * subtitle, the chosen point and time, and three text buttons: test push, change city and change
 * time. All text, flags and callbacks come from ForecastSettingsUiState, and the card keeps no
 * state of its own beyond an animated background color. Each change of uiState.shouldAnimate
 * flashes that background. The isEnabled flag covers the whole card with a tap-absorbing overlay,
 * while uiState.isForecastEnabled only disables the switch and the two change buttons.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.components

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import jwa.or.jp.valnoria.others.AppResources
import androidx.compose.ui.unit.dp
import app.notification.state.ForecastSettingsUiState
import com.google.accompanist.flowlayout.FlowRow
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.base.AppCard
import jwa.or.jp.valnoria.others.contents.base.noRippleClickable
import jwa.or.jp.valnoria.others.contents.theme.AppPalette
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.emphasized
import jwa.or.jp.valnoria.others.contents.theme.standard
import jwa.or.jp.valnoria.others.contents.theme.subdued

/**
 * The caller supplies isEnabled and uiState; the card only forwards taps to the callbacks in
 * uiState and never changes either value itself.
 */
@Composable
fun ForecastSettingsCard(
    modifier: Modifier = Modifier,
    isEnabled: Boolean,
    uiState: ForecastSettingsUiState,
) {
    // Both colors are read from the theme on every composition; initialColor is the peak of the
    // flash and finalColor is the resting background.
    val initialColor = MaterialTheme.colorScheme.secondaryContainer
    val finalColor = AppTheme.colors.cardBackground
    // remember keeps one Animatable across recompositions, starting at the resting color so no
    // flash shows until the effect runs.
    val color = remember { Animatable(finalColor) }
    // Flash the card background each time the key changes
    LaunchedEffect(uiState.shouldAnimate) {
        // animateTo suspends until it finishes, so the two steps run in sequence: 400 ms toward
        // the highlight, then 400 ms back, 800 ms in all. If the key changes mid-flash, the
        // running effect is cancelled and a new one starts from whatever color is current.
        color.animateTo(
            initialColor,
            animationSpec = tween(400, easing = LinearEasing)
        )
        color.animateTo(
            finalColor,
            animationSpec = tween(400, easing = LinearEasing)
        )
    }
    val shape = RoundedCornerShape(4.dp)
    // Reading color.value here makes the card recompose on every animation frame, which is what
    // makes the background change visible.
    AppCard(
        modifier = modifier,
        borderWidth = 1.dp,
        shape = shape,
        containerColor = color.value
    ) {
        // A Box is used so that the overlay drawn after the Column can be sized to it and stacked
        // on top.
        Box(contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Text(
                        text = stringResource(R.string.forecast_notification_summary),
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.titleMedium.emphasized()
                    )
                    // The new checked value is ignored. The switch only shows
                    // uiState.isForecastChecked, so it moves only once the toggle callback leads
                    // to a new state.
                    Switch(
                        checked = uiState.isForecastChecked,
                        onCheckedChange = { uiState.onToggleSwitch() },
                        modifier = Modifier.noRippleClickable { },
                        enabled = uiState.isForecastEnabled,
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
                    text = stringResource(R.string.forecast_notification_alt_summary),
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.bodySmall.subdued()
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // Weights 3 and 2 split the row 60/40 between point and time, whatever the
                    // text lengths are.
                    Text(
                        text = uiState.forecastPointText,
                        modifier = Modifier.weight(3f),
                        style = MaterialTheme.typography.titleLarge.standard()
                    )
                    Text(
                        text = uiState.forecastTimeText,
                        modifier = Modifier.weight(2f),
                        style = MaterialTheme.typography.titleLarge.standard()
                    )
                }
                // FlowRow wraps the buttons onto another line when they do not fit, and align(End)
                // puts the group at the right even though the Column aligns to the start.
                FlowRow(modifier = Modifier.align(Alignment.End)) {
                    // This button has no enabled argument, so it works even when the forecast is
                    // off; only the overlay can block it.
                    TextButton(
                        onClick = uiState.onClickTestPush,
                        content = { TestPush() }
                    )
                    TextButton(
                        onClick = uiState.onClickChangeCity,
                        enabled = uiState.isForecastEnabled,
                        content = {
                            Text(
                                text = stringResource(R.string.button_forecast_change_city),
                                style = MaterialTheme.typography.labelLarge.standard().copy(
                                    color = if (uiState.isForecastEnabled) {
                                        MaterialTheme.colorScheme.secondary
                                    } else {
                                        AppTheme.colors.disabledContent
                                    }
                                )
                            )
                        }
                    )
                    TextButton(
                        onClick = uiState.onClickChangeTime,
                        enabled = uiState.isForecastEnabled,
                        content = {
                            Text(
                                text = stringResource(R.string.button_forecast_change_time),
                                style = MaterialTheme.typography.labelLarge.standard().copy(
                                    color = if (uiState.isForecastEnabled) {
                                        MaterialTheme.colorScheme.secondary
                                    } else {
                                        AppTheme.colors.disabledContent
                                    }
                                )
                            )
                        }
                    )
                }
            }
            // Translucent overlay that swallows clicks while the card is disabled
            if (!isEnabled) {
                // Because this is drawn last in the Box, it sits above the content.
                // matchParentSize covers the card without changing its size, and 0.6 alpha leaves
                // the content faintly visible.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(AppTheme.colors.disabled.copy(alpha = 0.6f))
                        .noRippleClickable { }
                )
            }
        }
    }
}

/** The label of the test-push button, as on the other notification cards. */
@Composable
private fun TestPush() {
    // The label's string id comes from AppResources rather than from R.
    Text(text = stringResource(AppResources.StringIds.testPushButton))
}
