/*
 * Holds one error message in a singleton flow that any code can set, and the composable shows that
 * message in an alert while it is not null.
 */
package jwa.or.jp.valnoria.others.contents.base

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The screens' common error dialog: shows the message put in [message] until it is dismissed.
 */
object CommonErrorDialogState {
    val message = MutableStateFlow<String?>(null)
}

@Composable
fun CommonErrorDialog(onDismissRequest: () -> Unit) {
    val message by CommonErrorDialogState.message.collectAsState()
    // A null message returns before anything is composed. OK only calls onDismissRequest, so the
    // dialog stays until something sets message back to null.
    val text = message ?: return
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { TextButton(onClick = onDismissRequest) { Text("OK") } },
        text = { Text(text) },
    )
}
