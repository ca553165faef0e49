/*
 * Renders a two-button confirmation dialog from a DialogUiState.ConfirmDialogUiState. It draws
 * nothing while isShown is false. Otherwise it resolves the state's string resource ids for the
 * title, message and button labels and passes them to AppDialogDefault.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jwa.or.jp.valnoria.others.contents.base.AppDialogDefault
import jwa.or.jp.valnoria.others.contents.base.DialogButton
import app.notification.state.DialogUiState

@Composable
fun ConfirmDialogContent(
    uiState: DialogUiState.ConfirmDialogUiState
) {
    if (uiState.isShown) {
        // Dismissing the dialog runs the same callback as the negative button, so closing it
        // counts as declining.
        val onDismiss = uiState.onClickNegative
        val title = uiState.title?.let { stringResource(id = it) }
        val message = uiState.message?.let { stringResource(id = it) }

        AppDialogDefault(
            onDismissRequest = onDismiss,
            title = title,
            text = message,
            positiveButton = DialogButton(
                text = stringResource(id = uiState.positiveButtonText),
                onClick = uiState.onClickPositive
            ),
            negativeButton = DialogButton(
                text = stringResource(id = uiState.negativeButtonText),
                onClick = uiState.onClickNegative
            )
        )
    }
}
