/*
 * Shows a full-width dialog with one button and no content, but only while the state says it is
 * shown. The button's click handler comes from the state.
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
fun HtmlLoadErrorDialog(
    uiState: TermOfUseDialogUiState.DialogUiState.HtmlLoadErrorDialogUiState,
) {
    // Nothing is composed while isShown is false, so the caller hides the dialog by changing the
    // state.
    if (!uiState.isShown) return
    AppDialog(
        modifier = Modifier.fillMaxWidth(),
        onDismiss = ::onDismiss,
        buttons = {
            AppTextButton(
                text = stringResource(AppResources.StringIds.htmlLoadErrorDialogButton),
                margin = MarginSize.ExtraLarge,
                onClick = uiState.onClick,
            )
        },
        content = {},
    )
}

/**
 * Dismissal does nothing here, so only the button's onClick can act.
 */
private fun onDismiss() {}
