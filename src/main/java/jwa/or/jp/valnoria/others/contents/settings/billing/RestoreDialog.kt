/*
 * Four restore dialogs, each a thin wrapper over AppDialogDefault that fills in a localized
 * message and button labels and passes the caller's callbacks through. Only the confirm dialog has
 * a negative button; the complete, impossible and error dialogs offer one positive button.
 * Dismissal goes to onDismissRequest, kept apart from the button callbacks, so callers decide what
 * dismissing means.
 */
package jwa.or.jp.valnoria.others.contents.settings.billing

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.AppDialogDefault
import jwa.or.jp.valnoria.others.contents.base.DialogButton

@Composable
internal fun RestoreConfirmDialog(
    onDismissRequest : () -> Unit,
    onPositiveClick : () -> Unit,
    onNegativeClick : () -> Unit
) {
    // Positive and negative clicks come through separate callbacks, so the caller alone decides
    // which one goes ahead with restoring.
    AppDialogDefault(
        onDismissRequest = onDismissRequest,
        text = stringResource(AppResources.StringIds.restore_confirm_message),
        positiveButton = DialogButton(
            text = stringResource(AppResources.StringIds.restore_confirm_positive),
            onClick = onPositiveClick
        ),
        negativeButton = DialogButton(
            text = stringResource(AppResources.StringIds.restore_confirm_negative),
            onClick = onNegativeClick
        )
    )
}
@Composable
internal fun RestoreCompleteDialog(
    onDismissRequest: () -> Unit,
    onPositiveClick : () -> Unit
) {
    AppDialogDefault(
        onDismissRequest = onDismissRequest,
        text = stringResource(AppResources.StringIds.restore_complete_message),
        positiveButton = DialogButton(
            text = stringResource(AppResources.StringIds.restore_complete_positive),
            onClick = onPositiveClick
        )
    )
}
@Composable
internal fun RestoreImpossibleDialog(
    onDismissRequest : () -> Unit,
    onPositiveClick : () -> Unit
) {
    AppDialogDefault(
        onDismissRequest = onDismissRequest,
        text = stringResource(AppResources.StringIds.restore_impossible_message),
        positiveButton = DialogButton(
            text = stringResource(AppResources.StringIds.restore_impossible_positive),
            onClick = onPositiveClick
        )
    )
}
@Composable
internal fun RestoreErrorDialog(
    errorCode: String,
    onDismissRequest: () -> Unit,
    onPositiveClick : () -> Unit
) {
    AppDialogDefault(
        onDismissRequest = onDismissRequest,
        text = stringResource(AppResources.StringIds.restore_error_message, errorCode),
        positiveButton = DialogButton(
            text = stringResource(AppResources.StringIds.restore_error_positive),
            onClick = onPositiveClick
        )
    )
}
