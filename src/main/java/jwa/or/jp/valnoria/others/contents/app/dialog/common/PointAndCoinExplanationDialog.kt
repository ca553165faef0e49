package jwa.or.jp.valnoria.others.contents.app.dialog.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.ExplanationDialog

@Composable
fun PointAndCoinExplanationDialog(
    onDismiss: () -> Unit
) {
    // The explanation text comes first, then the icon content below it.
    ExplanationDialog (
        onDismiss = onDismiss,
        explanation = stringResource(AppResources.StringIds.giftCoinsAndPointsExplanation),
        content = {
            PointAndCoinExplanationIcon()
        }
    )
}
