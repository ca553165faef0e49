/*
 * Draws the settings card for temperature-difference notifications: a title row with a switch, a
 * description, the threshold text, and buttons for a test push and a city change. All display
 * values and callbacks come from uiState, and taps are passed straight to its lambdas. The only
 * state the card keeps itself is the animated background color. When uiState.shouldAnimate
 * changes, that color flashes to a highlight and back.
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
import app.notification.state.TempDiffSettingsUiState
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.AppCard
import jwa.or.jp.valnoria.others.contents.base.noRippleClickable
import jwa.or.jp.valnoria.others.contents.theme.AppPalette
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.bodyStyle
import jwa.or.jp.valnoria.others.contents.theme.emphasisStyle
import jwa.or.jp.valnoria.others.contents.theme.titleStyle

/**
 * There are two separate disable paths. The enabled parameter blocks the whole card with an
 * overlay. uiState.isTempDiffEnabled disables only the switch and the city button, so the
 * test-push button stays active unless the overlay covers it.
 */
@Composable
fun TempDiffSettingsCard(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    uiState: TempDiffSettingsUiState
) {
    // Both colors are read on every composition, so the animation targets follow the current
    // theme.
    val defaultCardColor = AppTheme.colors.cardBackground
    val highlightedCardColor = MaterialTheme.colorScheme.secondaryContainer
    // remember has no keys, so the Animatable survives recompositions and starts at the default
    // color from the first composition. Without remember, each recomposition would create a fresh
    // Animatable and reset the color mid-flash.
    val cardColor = remember {
        Animatable(defaultCardColor)
    }
    // Briefly flash the card to the highlight color and back whenever the key changes
    LaunchedEffect(uiState.shouldAnimate) {
        // The effect also runs when the card first enters composition, so the card flashes once on
        // first display. The two animateTo calls run one after the other in the same coroutine:
        // 400 ms to the highlight, then 400 ms back, about 800 ms in total. If the key changes
        // partway through, the running coroutine is cancelled and a new flash starts from whatever
        // color is showing.
        cardColor.animateTo(targetValue = highlightedCardColor, animationSpec = tween(durationMillis = 400, easing = LinearEasing))
        cardColor.animateTo(targetValue = defaultCardColor, animationSpec = tween(durationMillis = 400, easing = LinearEasing))
    }
    // containerColor reads cardColor.value, so each animation frame recomposes the card with the
    // in-between color.
    AppCard(
        modifier = modifier,
        containerColor = cardColor.value,
        defaultElevation = 1.dp,
        shape = RoundedCornerShape(4.dp),
    ) {
        // The Box stacks the disable overlay on top of the Column. matchParentSize makes the
        // overlay match the Column's measured size without changing the layout.
        Box {
            // The switch's onCheckedChange ignores the new boolean and calls
            // uiState.onToggleSwitch. The switch only moves once uiState.isTempDiffChecked
            // changes, so the uiState side decides the new value.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 4.dp),
            ) {
                //温度差見出しと設定用switch
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    //温度差見出し
                    Text(
                        modifier = Modifier.weight(1f),
                        text = stringResource(id = AppResources.StringIds.temp_diff_title),
                        style = MaterialTheme.typography.titleMedium.titleStyle()
                    )
                    //温度差設定用switch
                    Switch(
                        checked = uiState.isTempDiffChecked,
                        onCheckedChange = { uiState.onToggleSwitch() },
                        enabled = uiState.isTempDiffEnabled,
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
                //温度差説明文
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = AppResources.StringIds.temp_diff_description),
                    style = MaterialTheme.typography.bodySmall.bodyStyle()
                )
                //温度差閾値
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = 16.dp,
                            bottom = 8.dp,
                        ),
                    text = uiState.tempDiffPointText,
                    style = MaterialTheme.typography.titleLarge.emphasisStyle(),
                )
                //温度差ボタン類
                FlowRow(
                    modifier = Modifier.align(Alignment.End),
                ) {
                    //テストプッシュ
                    TextButton(onClick = uiState.onClickTestPush) {
                        Text(text = "テストプッシュ")
                    }
                    //都市変更
                    TextButton(onClick = uiState.onClickChangeCity, enabled = uiState.isTempDiffEnabled) {
                        // The style sets its own color, and that color takes precedence over the
                        // TextButton's disabled content color. That is why the text explicitly
                        // switches between the secondary color and disabledText based on
                        // isTempDiffEnabled.
                        Text(
                            text = stringResource(id = AppResources.StringIds.change_city),
                            style = MaterialTheme.typography.labelLarge.emphasisStyle()
                                .copy(color = if (uiState.isTempDiffEnabled) MaterialTheme.colorScheme.secondary else AppTheme.colors.disabledText),
                        )
                    }
                }
            }
            //無効化中はタップを透過させないようにする（どんな処理も起きなくていいので空実装）
            if (!enabled) {
                // The overlay is declared after the Column, so it draws above it. It dims the
                // content with the disabled color at 0.6 alpha and takes pointer input through
                // noRippleClickable. This means the switch and both buttons receive no taps while
                // enabled is false.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(AppTheme.colors.disabled
                            .copy(alpha = 0.6f)
                        )
                        .noRippleClickable {  }
                )
            }
        }
    }
}
