/*
 * Shows a coin bonus dialog built entirely from one
 * DailyWeatherCheckBonusAcquisitionDialogUiState. The top composable puts a card inside
 * CloseButtonDialog and stacks, from top to bottom, an optional red header and title, the large
 * coin total from EarnedCoinSection, a note framed by two dividers, and one BonusSummarySection
 * row for each entry in bonusSummaries. Data flows one way: the caller passes uiState and
 * onDismiss, and these composables hold no state of their own. Closing is left to
 * CloseButtonDialog, which receives onDismiss unchanged.
 */
package jwa.or.jp.valnoria.others.contents.dailywhethercheck.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dailycheck.ui.DailyWeatherCheckBonusAcquisitionDialogUiState
import jwa.or.jp.valnoria.others.AppResources.DrawableIds
import jwa.or.jp.valnoria.others.AppResources.StringIds
import jwa.or.jp.valnoria.others.contents.base.CloseButtonDialog

/**
 * Lays out the whole dialog. Every value shown comes from uiState or from string and drawable
 * resources, so a new dialog needs only a new uiState.
 */
@Composable
internal fun DailyWeatherCheckBonusAcquisitionDialog(
    uiState: DailyWeatherCheckBonusAcquisitionDialogUiState,
    onDismiss: () -> Unit,
) {
    CloseButtonDialog(onDismiss = onDismiss) {
        val colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface
        )

        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            colors = colors
        ) {
            // with(uiState) lets headerText, earnedCoins and bonusSummaries be read as bare names
            // inside the layout below.
            with(uiState) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 32.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(24.dp),
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Top
                    ) {
                        // The red header line, the title and their 10.dp spacer appear only when
                        // headerText is non-null. When it is null, the coin total moves to the top
                        // of this column.
                        headerText?.let {
                            Text(
                                text = it,
                                color = Color(0xFFFF4F4F),
                                fontWeight = FontWeight.SemiBold,
                                style = MaterialTheme.typography.bodySmall
                            )
                            Text(
                                text = stringResource(StringIds.bonusTitle),
                                color = Color(0xFFFF4F4F),
                                fontSize = 28.sp,
                                fontWeight = FontWeight.Bold
                            )
                            Spacer(modifier = Modifier.size(10.dp))
                        }
                        // The coin total is drawn whatever the value of headerText.
                        EarnedCoinSection(earnedCoins = earnedCoins)
                    }

                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Both dividers have weight 1f, so once the note text is measured they
                        // split the remaining width equally. This keeps the note centred between
                        // two lines of equal length.
                        HorizontalDivider(modifier = Modifier.weight(1f))
                        Text(
                            text = stringResource(StringIds.bonusNote),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 14.sp,
                        )
                        HorizontalDivider(modifier = Modifier.weight(1f))
                    }
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Rows follow the list order. An empty list leaves this column with no
                        // children, but the note row above is still shown.
                        bonusSummaries.forEach {
                            BonusSummarySection(
                                description = it.description,
                                earnedCoins = it.earnedCoins
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one summary line. The description has weight 1f, so it takes all the width that is left
 * and wraps if needed. The amount has a minimum width of 60.dp and is right-aligned, so amounts
 * line up at the right edge across rows.
 */
@Composable
internal fun BonusSummarySection(
    modifier: Modifier = Modifier,
    description: String,
    earnedCoins: Int
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = description,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 12.sp,
        )
        Spacer(modifier = Modifier.width(8.dp))
        // earnedCoins is passed as a format argument to the string resource, which decides how the
        // number appears around its text.
        Text(
            text = stringResource(StringIds.earnedCoinsFormat, earnedCoins),
            modifier = Modifier.widthIn(min = 60.dp),
            color = MaterialTheme.colorScheme.primary,
            fontSize = 12.sp,
            textAlign = TextAlign.End
        )
    }
}


/**
 * Draws the coin count and its label between two coin icons; the second icon is a mirror image of
 * the first.
 */
@Composable
private fun EarnedCoinSection(
    modifier: Modifier = Modifier,
    earnedCoins: Int
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Bottom
    ) {
        Image(
            painter = painterResource(DrawableIds.coinIcon),
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .align(Alignment.Top),
        )
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = earnedCoins.toString(),
                modifier = Modifier
                    .alignBy(LastBaseline),
                color = MaterialTheme.colorScheme.primary,
                fontSize = 36.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = stringResource(StringIds.coinLabel),
                modifier = Modifier
                    .alignBy(LastBaseline),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        // Same coin icon, flipped horizontally
        Image(
            painter = painterResource(DrawableIds.coinIcon),
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .align(Alignment.Top)
                .graphicsLayer {
                    // scaleX = -1 mirrors the drawing at the graphics layer only. The image's
                    // measured size and its place in the layout stay the same.
                    scaleX = -1f
                },
        )
    }
}
