/*
 * Draws a card that sums up today's bonus progress from a TodayBonusAchievementUiModel. The card
 * holds no state of its own and redraws from whatever uiState the caller passes in. Its three
 * click callbacks go straight to the streak card, the calendar guide link and the history button.
 * The result of uiState.isAllAccessed() sets the background color and the headline block, and is
 * also passed to each BonusStatusCard, so all three always agree. Below the headline come a row of
 * status cards, one per entry in dayPartStatuses, then the streak card, the link and the button.
 */
package jwa.or.jp.valnoria.others.contents.dailywhethercheck.component

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dailycheck.ui.TodayBonusAchievementUiModel
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.MarginSize
import jwa.or.jp.valnoria.others.contents.base.AppFilledButton
import jwa.or.jp.valnoria.others.contents.base.TextLinkButton
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.withColor

/**
 * 本日のボーナス達成状況カード
 */
@Composable
fun TodayBonusAchievementCard(
    modifier: Modifier = Modifier,
    uiState: TodayBonusAchievementUiModel,
    onClickBonusStreak: () -> Unit,
    onClickHistory: () -> Unit,
    onClickCalendarGuide: () -> Unit,
) {
    val shape = RoundedCornerShape(8.dp)
    // The all-accessed check comes first, so a finished day keeps the same background in dark
    // theme too. Otherwise, dark theme gets its own color and light theme falls to the last
    // branch.
    val containerColor = when {
        uiState.isAllAccessed() -> Color(0xFFFFEDAE)
        isSystemInDarkTheme() -> Color(0xFF2C2C2E)
        else -> Color(0xFFE6EFFA)
    }

    // Only the container color is overridden here; the card's other colors come from CardDefaults.
    Card(
        modifier = modifier,
        shape = shape,
        colors = CardDefaults.cardColors(
            containerColor = containerColor,
        )
    ) {
        // The column centers its children by default. The link further down overrides this with
        // its own alignment.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(AppResources.StringIds.todayBonusAchievementTitle),
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium.withColor()
            )

            // Both branches pad their content by 8dp at the top, so the status row below starts at
            // the same gap whether the day is finished or not.
            if (uiState.isAllAccessed()) {
                // 全時間帯アクセス済み
                Column(
                    modifier = Modifier.padding(top = 8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(AppResources.StringIds.allAccessedLabel),
                        color = AppTheme.colors.contentColors().primary,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.bodySmall
                    )
                    Text(
                        text = stringResource(AppResources.StringIds.allAccessedValue),
                        color = AppTheme.colors.contentColors().primary,
                        fontSize = 28.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            } else {
                // 全通未達成（メッセージ表示）
                Text(
                    text = stringResource(AppResources.StringIds.notAllAccessedMessage),
                    modifier = Modifier.padding(top = 8.dp),
                    color = AppTheme.colors.contentColors().primary,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodySmall
                )
            }

            // ボーナス達成状況（各時間帯）
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Every status card gets weight(1f), so the row splits its width equally among
                // however many statuses there are. For example, three statuses each get a third of
                // the width left after two 8dp gaps. An empty list leaves the row with nothing in
                // it.
                uiState.dayPartStatuses.forEach { status ->
                    BonusStatusCard(
                        Modifier
                            .weight(1f),
                        status,
                        uiState.isAllAccessed()
                    )
                }
            }

            // ボーナス連続カード
            BonusStreakCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                streakDays = uiState.currentStreak,
                totalDays = uiState.targetStreak,
                onClick = onClickBonusStreak
            )

            // align(Alignment.End) overrides the column's centering and places the link at the end
            // edge. The end edge follows the layout direction.
            TextLinkButton(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(top = 8.dp),
                text = stringResource(AppResources.StringIds.calendarGuideLink),
                onClick = onClickCalendarGuide
            )

            // fillMaxWidth(0.6f) makes the button 60% of the column's width inside the 16dp
            // padding. The column's centering then keeps the button in the middle.
            AppFilledButton(
                text = stringResource(AppResources.StringIds.historyButton),
                margin = MarginSize.Medium,
                onClick = onClickHistory,
                modifier = Modifier
                    .fillMaxWidth(0.6f)
                    .padding(top = 16.dp)
            )
        }
    }
}
