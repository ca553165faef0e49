/*
 * Shows a dialog that reports daily weather-check achievements from a single UI state: a monthly
 * achievement calendar, the current consecutive-day streak against its target, and a row of bonus
 * badges. The public composable only lays out the parts and passes data down. Month navigation is
 * handed to the caller through onMonthChanged, and the caller is expected to supply a new state
 * for that month. While isLoading is true, a spinner is drawn over the content.
 */
package jwa.or.jp.valnoria.others.contents.dailywhethercheck.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dailycheck.ui.DailyWeatherCheckAchievementStatusDialogUiState
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.CloseButtonDialog
import jwa.or.jp.valnoria.others.contents.dailywhethercheck.dialog.component.AchievementCalendar
import jwa.or.jp.valnoria.others.contents.dailywhethercheck.dialog.component.showBonusBadge
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import java.time.YearMonth
import timber.log.Timber

/**
 * 1. 達成カレンダー: その月のカレンダーの達成状況を表示する
 * 2. ボーナス状況: 連続達成日数を表示する
 * 3. ボーナス報酬の達成状況: 各ボーナスの達成状況を表示する
 */
@Composable
fun DailyWeatherCheckAchievementStatusDialog(
    uiState: DailyWeatherCheckAchievementStatusDialogUiState,
    onMonthChanged: (YearMonth) -> Unit,
    onDismiss: () -> Unit,
) {
    // Logs the whole state on every recomposition of the dialog, not only when it is first opened.
    Timber.d("DailyWeatherCheckAchievementStatusDialog: $uiState")
    // Dismissal goes only through CloseButtonDialog, and onDismiss is passed straight to it, so
    // closing the dialog is handled entirely by that wrapper and the caller.
    CloseButtonDialog(onDismiss) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        ) {
            // The centered Box lets the progress indicator added after the Column sit on top of it
            // in the middle, instead of taking its own space in the layout.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    Text(
                        text = stringResource(AppResources.StringIds.achievementStatusTitle),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                    )
                    // The calendar receives isLoading and the calendar model as they are. This
                    // dialog keeps no month of its own, so a month change shows only once the
                    // caller updates uiState.
                    AchievementCalendar(
                        Modifier.fillMaxWidth(),
                        uiState.isLoading,
                        uiState.calendarUiModel,
                        onMonthChanged,
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // The streak numbers are drawn exactly as given, with no check that
                    // currentStreak stays within targetStreak.
                    BonusStreak(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        currentStreak = uiState.currentStreak,
                        targetStreak = uiState.targetStreak,
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // SpaceBetween spreads the fixed 80dp badges evenly across the width. An empty
                    // bonus list leaves an empty row, but the spacers around it remain.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Each badge fills its two text lines from the bonus type. For example, a
                        // type with rewardCoinAmount 100 and requiredConsecutiveDays 7 puts 100
                        // into the coin format string and 7 into the days format string.
                        uiState.bonusStatusUiModels.forEach { bonus ->
                            showBonusBadge(
                                Modifier.width(80.dp),
                                bonus.iconResId,
                                stringResource(
                                    AppResources.StringIds.bonusRewardCoinFormat,
                                    bonus.bonusType.rewardCoinAmount,
                                ),
                                stringResource(
                                    AppResources.StringIds.bonusRequiredDaysFormat,
                                    bonus.bonusType.requiredConsecutiveDays,
                                ),
                                // The label is only shown once the bonus is achieved
                                if (bonus.isAchieved) bonus.labelResId else null,
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                }
                // Because this comes after the Column inside the Box, the spinner draws over the
                // visible content rather than replacing it.
                if (uiState.isLoading) {
                    CircularProgressIndicator()
                }
            }
        }
    }
}

/**
 * Draws one streak line between two primary-colored dividers. The label is on the left, and the
 * current and target counts are on the right.
 */
@Composable
private fun BonusStreak(
    modifier: Modifier = Modifier,
    currentStreak: Int = 0,
    targetStreak: Int = 0,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(1.dp),
    ) {
        HorizontalDivider(color = MaterialTheme.colorScheme.primary)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the label take all the space that is left, which pushes the number
            // group to the right edge.
            Text(
                text = stringResource(AppResources.StringIds.bonusStreakLabel),
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium,
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Only the current count and its unit use the emphasis color. With currentStreak 3
                // and targetStreak 7, the line reads 3 plus its unit in emphasis, then the target
                // label, then 7 plus its unit in the normal surface color.
                Text(
                    text = currentStreak.toString(),
                    color = AppTheme.colors.emphasis.primary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Text(
                    text = stringResource(AppResources.StringIds.currentStreakUnit),
                    color = AppTheme.colors.emphasis.primary,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Text(
                    text = stringResource(AppResources.StringIds.targetStreakLabel),
                    modifier = Modifier.padding(horizontal = 2.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // The target count and its unit are joined into one Text, so both share the same
                // weight and color. The current count instead uses separate Texts with different
                // sizes.
                Text(
                    text = targetStreak.toString() + stringResource(AppResources.StringIds.targetStreakUnit),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
        HorizontalDivider(color = MaterialTheme.colorScheme.primary)
    }
}
