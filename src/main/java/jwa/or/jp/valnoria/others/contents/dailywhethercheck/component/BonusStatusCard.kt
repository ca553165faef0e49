/*
 * Renders one card for a single part of the day in today's bonus status, with a colored title
 * strip, a body line and an image. BonusStatusCard reads the part's achievementType to choose the
 * title text color and the body text color, and the isHighlighted flag to choose the title
 * background. It then hands the title text and both title colors to the private Title composable.
 * Title draws the strip as a centered label on a rounded background.
 */
package jwa.or.jp.valnoria.others.contents.dailywhethercheck.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import dailycheck.ui.TodayBonusAchievementUiModel
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.model.repository.data.DailyWeatherCheckTimeAchievementType

/**
 * 個々の時間帯のボーナスステータスを表示するカードコンポーネント。
 *
 * @param achievement 時間帯の達成状態。
 * @param isHighlighted このカードがハイライトされるべきかどうか。
 */
@Composable
fun BonusStatusCard(
    modifier: Modifier = Modifier,
    achievement: TodayBonusAchievementUiModel.DayPartStatus,
    isHighlighted: Boolean,
) {
    // The card container takes its color from AppTheme's scheme, while the title and body text
    // colors below mostly come from MaterialTheme, so the two palettes must stay readable
    // together.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(
            containerColor = AppTheme.colors.scheme().surface,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(4.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title uses the day-part description resource; the body further down uses the
            // day-part name resource, so the card shows both strings.
            val title = stringResource(achievement.getDayPartDescriptionResId())
            // NOT_YET uses onPrimary only in dark theme and surfaceVariant in light theme; the
            // other two types always use onPrimary. Because this `when` is used as a value, it
            // must cover every enum constant, so adding a type needs a branch here and in the body
            // color below.
            val onPrimaryColor =
                when (achievement.achievementType) {
                    DailyWeatherCheckTimeAchievementType.NOT_ACCESSED -> MaterialTheme.colorScheme.onPrimary
                    DailyWeatherCheckTimeAchievementType.ACCESSED -> MaterialTheme.colorScheme.onPrimary
                    DailyWeatherCheckTimeAchievementType.NOT_YET -> {
                        if (isSystemInDarkTheme()) {
                            MaterialTheme.colorScheme.onPrimary
                        } else {
                            MaterialTheme.colorScheme.surfaceVariant
                        }
                    }
                }

            Title(
                modifier = Modifier.fillMaxWidth(),
                text = title,
                textColor = onPrimaryColor,
                backgroundColor = if (isHighlighted) {
                    Color(0xFFFF4F4F)
                } else {
                    achievement.getAchievementColor()
                },
            )

            val bodyText = stringResource(achievement.getDayPartNameResId())
            // NOT_ACCESSED gets a fixed literal color, while ACCESSED and NOT_YET follow the
            // theme's onSurface color.
            val bodyColor = when (achievement.achievementType) {
                DailyWeatherCheckTimeAchievementType.NOT_ACCESSED -> Color(0xFFD4D4D4)
                DailyWeatherCheckTimeAchievementType.ACCESSED -> AppTheme.colors.scheme().onSurface
                DailyWeatherCheckTimeAchievementType.NOT_YET -> AppTheme.colors.scheme().onSurface
            }
            Text(
                text = bodyText,
                color = bodyColor,
                style = MaterialTheme.typography.bodySmall,
            )

            // The null contentDescription marks the image as decorative for accessibility
            // services, so it adds nothing the text does not already say.
            Image(
                painter = painterResource(achievement.getAchievementTextResId()),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

@Composable
private fun Title(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color,
    backgroundColor: Color,
) {
    // The background is applied before the padding, so the colored rounded area also covers the
    // 2dp of vertical padding around the text.
    Box(
        modifier = modifier
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(vertical = 2.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = textColor,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleSmall,
        )
    }
}
