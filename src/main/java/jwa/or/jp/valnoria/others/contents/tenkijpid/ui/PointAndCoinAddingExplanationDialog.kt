/*
 * Shows a dialog that explains how points and coins are added. The title, message and confirm
 * label all come from string resources. Inside ExplanationDialog, the content lays out the message
 * text above a full-width filled button.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.AppFilledButton
import jwa.or.jp.valnoria.others.contents.base.ExplanationDialog
import jwa.or.jp.valnoria.others.contents.base.MarginSize

@Composable
fun PointAndCoinAddingExplanationDialog(
    onDismiss: () -> Unit,
    onClickConfirm: () -> Unit
) {
    // This function keeps no visibility state of its own. onDismiss is passed to
    // ExplanationDialog, and the button calls onClickConfirm, so the caller decides whether
    // confirming also closes the dialog.
    ExplanationDialog(
        onDismiss = onDismiss,
        text = stringResource(id = AppResources.StringIds.pointAndCoinAddingExplanationTitle),
        content = {
            Text(
                text = stringResource(id = AppResources.StringIds.pointAndCoinAddingExplanationMessage),
                style = MaterialTheme.typography.bodyMedium
            )

            AppFilledButton(
                text = stringResource(id = AppResources.StringIds.pointAndCoinAddingExplanationConfirm),
                margin = MarginSize.Medium,
                onClick = onClickConfirm,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            )
        }
    )
}
