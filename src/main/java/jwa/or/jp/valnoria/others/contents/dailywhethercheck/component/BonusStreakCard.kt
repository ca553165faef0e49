/*
 * Shows a daily check streak as one tappable card: a title on the left and a "N日 / M日中" count with
 * a trailing arrow on the right. The caller supplies both counts and the click handler. The
 * composable holds no state, so it only redraws when those inputs change.
 */
package jwa.or.jp.valnoria.others.contents.dailywhethercheck.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.AppResources

/** 連続日数と対象日数を表示し、タップで onClick を呼ぶカード。 */
@Composable
fun BonusStreakCard(
    modifier: Modifier = Modifier,
    streakDays: Int,
    totalDays: Int,
    onClick: () -> Unit,
) {
    // The click handler is chained after the caller's modifier, so any size or padding the caller
    // passes also sets the tappable area.
    Card(
        modifier = modifier
            .clickable { onClick() },
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(
            containerColor = AppTheme.colors.card.container
        ),
        border = BorderStroke(1.dp, color = MaterialTheme.colorScheme.primary)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title all width left after the count group is measured, which
            // pushes the counts and arrow to the right edge. A long title shrinks instead of the
            // numbers.
            Text(
                modifier = Modifier
                    .weight(1f),
                text = stringResource(AppResources.StringIds.dailyCheckTitle),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium,
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both counts are printed as given, with no range check or check that streakDays
                // is at most totalDays; for example, 3 and 7 render as "3日 / 7日中".
                Text(
                    modifier = Modifier,
                    text = streakDays.toString(),
                    color = AppTheme.colors.card.content,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Text(
                    modifier = Modifier,
                    text = "日",
                    color = AppTheme.colors.card.content,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Text(
                    modifier = Modifier,
                    text = " / ",
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // With no color set, this text takes the content color the Card supplies from its
                // container color, not the card content color used for the streak number.
                Text(
                    modifier = Modifier,
                    text = "${totalDays}日中",
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // A null contentDescription marks the arrow as decorative for accessibility, and
                // the AutoMirrored icon flips in right-to-left layouts.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = null,
                    tint = AppTheme.colors.card.content,
                )
            }
        }
    }
}
