/*
 * Shows an explanation card with the gift coins and points text and a point-and-coin icon, and
 * passes dismissal on to the caller's onDismiss.
 */
package jwa.or.jp.valnoria.others.contents.app.dialog.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.ExplanationCard

@Composable
fun PointAndCoinExplanationDialog(
    onDismiss: () -> Unit
) {
    // Arguments are positional, in this order: the dismiss callback, the resolved string, then the
    // icon slot.
    ExplanationCard (
        onDismiss,
        stringResource(AppResources.StringIds.giftCoinsAndPointsExplanation),
        {
            PointAndCoinExplanationIcon()
        }
    )
}
