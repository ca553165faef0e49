/*
 * Shows a blocking progress dialog from a DialogUiState.ProgressDialogUiState. While isShown is
 * true it draws a titled panel with a spinner beside a message, and both texts are looked up from
 * string resource ids in the state. The user has no way to close it, so it stays until the state's
 * isShown turns false.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import jwa.or.jp.valnoria.others.contents.base.horizontalMargin24
import jwa.or.jp.valnoria.others.contents.base.verticalMargin16
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.toAppTextStyle
import app.notification.state.DialogUiState

@Composable
fun ProgressDialogContent(
    uiState: DialogUiState.ProgressDialogUiState
) {
    if (uiState.isShown) {
        // onDismissRequest does nothing and back press and outside taps are disabled, so only the
        // caller clearing isShown removes the dialog.
        Dialog(
            onDismissRequest = {},
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            ),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppTheme.colors.surface, RoundedCornerShape(2.dp))
                    .padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = uiState.title),
                    style = MaterialTheme.typography.titleLarge.toAppTextStyle().copy(
                        color = AppTheme.colors.onSurface,
                        fontSize = 20.sp
                    )
                )
                verticalMargin16()
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The spinner takes the Material colour scheme's secondary colour, while both
                    // texts use AppTheme colours.
                    CircularProgressIndicator(color = MaterialTheme.colorScheme.secondary)
                    horizontalMargin24()
                    Text(
                        text = stringResource(id = uiState.message),
                        style = MaterialTheme.typography.bodyMedium.toAppTextStyle().copy(color = AppTheme.colors.onSurface)
                    )
                }
            }
        }
    }
}
