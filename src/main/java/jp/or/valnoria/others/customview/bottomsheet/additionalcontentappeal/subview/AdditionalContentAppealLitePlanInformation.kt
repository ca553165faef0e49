/*
 * Shows a centered column with a bold title, a price row and two note lines below it. In the price
 * row, a tinted label card sits next to an amount whose digits are set larger than the yen sign.
 * The title and amount take their colours from AppTheme, while the label card's tint depends on
 * the system dark-theme flag. Both note lines go through InfoNoteText, so they share one marker
 * and one note text style.
 */
package jp.or.valnoria.others.customview.bottomsheet.additionalcontentappeal.subview

import androidx.compose.foundation.isSystemInDarkTheme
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.applyAppNoteStyle
import jwa.or.jp.valnoria.others.contents.theme.applyAppStyle

/**
 * ライトプランの料金と注意事項を表示する
 */
@Composable
fun AdditionalContentAppealLitePlanInformation(
    title: String,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied only to this outer column, and every child builds a fresh
    // Modifier, so padding passed in by the caller wraps the whole block once rather than being
    // repeated on each child.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        Text(
            text = title,
            modifier = Modifier.padding(bottom = 8.dp),
            style = MaterialTheme.typography.titleMedium.applyAppStyle().copy(
                color = AppTheme.colors.additionalContentAppeal.titleText
            ),
            fontWeight = FontWeight.Bold
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(bottom = 8.dp)
        ) {
            // The card background is onPrimaryContainer at 40% alpha in dark mode and primary at
            // 10% alpha in light mode, so the price label sits on a faint tint either way.
            Card(
                shape = RoundedCornerShape(4.dp),
                modifier = Modifier.padding(end = 2.dp),
                colors = CardDefaults.cardColors(
                    containerColor = if (isSystemInDarkTheme()) MaterialTheme.colorScheme.onPrimaryContainer.copy(
                        alpha = 0.4f
                    ) else MaterialTheme.colorScheme.primary.copy(alpha = 0.1f)
                )
            ) {
                Text(
                    text = stringResource(AppResources.StringIds.lite_plan_price_label),
                    style = MaterialTheme.typography.labelSmall.applyAppStyle().copy(
                        color = AppTheme.colors.emphasis.primary
                    ),
                    modifier = Modifier.padding(
                        horizontal = 8.dp,
                        vertical = 6.dp
                    )
                )
            }
            Text(
                text = buildAnnotatedString {
                    // Only the digits get the 30sp span; the yen sign appended after it keeps the
                    // size from the titleSmall style, so the number stands out over the unit.
                    withStyle(
                        style = SpanStyle(
                            fontSize = 30.sp,
                        )
                    ) {
                        append("180")
                    }
                    append("円")
                },
                style = MaterialTheme.typography.titleSmall.applyAppStyle().copy(
                    color = AppTheme.colors.emphasis.primary
                ),
                fontWeight = FontWeight.Bold
            )
        }

        // The notes render in this fixed order, first then second, each as its own full-width row
        // under the price.
        InfoNoteText(stringResource(AppResources.StringIds.lite_plan_note_first))
        InfoNoteText(stringResource(AppResources.StringIds.lite_plan_note_second))
    }
}

/**
 * Draws one note line as a "※" marker followed by the text. The marker keeps its natural width and
 * the text takes the rest of the row through weight(1f), so wrapped lines stay indented past the
 * marker. Top alignment keeps the marker level with the first line when the text wraps.
 */
@Composable
fun InfoNoteText(text: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = "※",
            style = MaterialTheme.typography.labelSmall.applyAppNoteStyle(),
            modifier = Modifier.padding(end = 2.dp)
        )
        Text(
            text = text,
            style = MaterialTheme.typography.labelSmall.applyAppNoteStyle(),
            modifier = Modifier.weight(1f)
        )
    }
}
