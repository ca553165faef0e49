/*
 * Shows a modal error dialog whose text is a localized message, with an error code added when one
 * is given. It logs an analytics screen view each time the lifecycle resumes while the dialog is
 * shown. Its single button hands control back to the caller through onClick.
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
 * すごとく取得時のエラー表示ダイアログ
 * @param errorCode 表示するエラーコード
 * @param onClick : () -> Unit ボタンをタップ時のメソッド
 */
@Composable
fun SugotokuErrorDialogScreenView(
    errorCode: String?,
    onClick: () -> Unit,
) {
    // The message is rebuilt on each recomposition. For errorCode "E01" it ends with a blank line
    // and "エラーコード: E01"; for null or "" only the base text remains.
    val errorMessage = buildString {
        append(stringResource(id = AppResources.StringIds.sugotoku_error_dialog_message))
        if (!errorCode.isNullOrEmpty()) {
            append(" \n\nエラーコード: ")
            append(errorCode)
        }
    }

    // This runs on every ON_RESUME, so returning from the background logs the screen again.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        FirebaseManager.getInstance().sendCurrentScreenName(
            ScreenViewEvents.SUGOTOKU_ERROR_DIALOG
        )
    }

    // onDismissRequest does nothing here, so onClick is the only handler this dialog passes for
    // closing it.
    AppDialogDefault(
        onDismissRequest = {},
        title = stringResource(id = AppResources.StringIds.sugotoku_error_dialog_title),
        text = errorMessage,
        negativeButton = DialogButton(
            text = stringResource(id = AppResources.StringIds.sugotoku_error_dialog_button),
            onClick = onClick,
        ),
        modifier = Modifier.fillMaxWidth(1.0f),
    )
}
