/*
 * Shows a full-width dialog with two buttons and no content, but only while the state says it is
 * shown. The first button calls onClickShowAgain from the state and the second calls
 * onClickFinishApp.
 */
package jwa.or.jp.valnoria.others.contents.termofuse.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.AppDialog
import jwa.or.jp.valnoria.others.contents.base.AppTextButton
import jwa.or.jp.valnoria.others.contents.base.MarginSize
import app.nav.TermOfUseDialogUiState

@Composable
fun NotAgreeDialog(
    uiState: TermOfUseDialogUiState.DialogUiState.NotAgreeDialogUiState,
) {
    // Returns before composing anything while isShown is false.
    if (!uiState.isShown) return
    AppDialog(
        modifier = Modifier.fillMaxWidth(),
        onDismiss = uiState.onClickShowAgain,
        buttons = {
            AppTextButton(
                text = stringResource(AppResources.StringIds.notAgreeDialogAgreeButton),
                margin = MarginSize.Large,
                onClick = uiState.onClickShowAgain,
            )
            AppTextButton(
                text = stringResource(AppResources.StringIds.notAgreeDialogDisagreeButton),
                margin = MarginSize.ExtraLarge,
                onClick = uiState.onClickFinishApp,
            )
        },
        content = {},
    )
}
