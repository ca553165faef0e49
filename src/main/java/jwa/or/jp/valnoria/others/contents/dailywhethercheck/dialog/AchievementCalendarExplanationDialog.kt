/*
 * Shows the achievement calendar explanation as an ExplanationCard. Its body is a full-width,
 * top-start column of three DescriptionContent paragraphs read from string resources. The caller's
 * onDismiss is passed straight through, so the caller decides how closing the card changes its
 * visibility state.
 */
package jwa.or.jp.valnoria.others.contents.dailywhethercheck.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.DescriptionContent
import jwa.or.jp.valnoria.others.contents.base.ExplanationCard

@Composable
fun showAchievementCalendarExplanation(
    onDismiss: () -> Unit,
) {
    // Unlike the single-string ExplanationDialog used for the daily weather check, this card's
    // explanation slot takes composable content, so several paragraphs can be stacked.
    ExplanationCard(
        onDismiss = onDismiss,
        title = stringResource(AppResources.StringIds.achievement_calendar_explanation_title),
        explanation = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Paragraphs show top to bottom in call order: first, second, third.
                DescriptionContent(
                    content = stringResource(AppResources.StringIds.achievement_calendar_explanation_first),
                )
                DescriptionContent(
                    content = stringResource(AppResources.StringIds.achievement_calendar_explanation_second)
                )
                DescriptionContent(
                    content = stringResource(AppResources.StringIds.achievement_calendar_explanation_third)
                )
            }
        },
    )
}
