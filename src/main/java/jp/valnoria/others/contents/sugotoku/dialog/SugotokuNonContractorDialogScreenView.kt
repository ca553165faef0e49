/*
 * Shows a modal dialog telling the user the contractor check failed, using a fixed localized title
 * and message. Its one button calls the caller's handler. Each time the lifecycle reaches
 * ON_RESUME while the dialog is composed, it records a screen view in Firebase analytics.
 */
package jp.valnoria.others.contents.sugotoku.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.AppDialogDefault
import jwa.or.jp.valnoria.others.contents.base.DialogButton
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents

/**
 * すごとくの契約者検査のエラーダイアログ
 * @param onNegativeButtonClick ボタンタップ時に呼ばれるメソッド
 */
@Composable
fun SugotokuNonContractorDialogScreenView(
    onNegativeButtonClick: () -> Unit,
) {
    // This logs on every resume, not only on first display, so a single visible dialog can log
    // several views.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        FirebaseManager.getInstance().sendCurrentScreenName(
            ScreenViewEvents.SUGOTOKU_NON_CONTRACTOR_DIALOG
        )
    }

    // onDismissRequest is empty, so this dialog passes no handler for back presses or outside
    // taps, and onNegativeButtonClick is its only way of handing control back.
    AppDialogDefault(
        title = stringResource(id = AppResources.StringIds.sugotoku_non_contractor_dialog_title),
        text = stringResource(id = AppResources.StringIds.sugotoku_non_contractor_dialog_message),
        negativeButton = DialogButton(
            text = stringResource(id = AppResources.StringIds.sugotoku_non_contractor_dialog_negative_button),
            onClick = onNegativeButtonClick,
        ),
        onDismissRequest = {},
        modifier = Modifier.fillMaxWidth(1.0f),
    )
}
