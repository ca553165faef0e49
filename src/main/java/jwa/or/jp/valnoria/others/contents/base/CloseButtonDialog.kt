/*
 * Wraps caller content in a full-width Compose dialog that can only be closed with a close icon in
 * its top-right corner. Back presses and outside taps are ignored, so onDismiss runs only when the
 * icon is tapped, and the caller must take the dialog out of composition in that callback to hide
 * it.
 */
package jwa.or.jp.valnoria.others.contents.base

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import jwa.or.jp.valnoria.others.AppResources

/**
 * ダイアログ共通の見た目枠（閉じるボタン付き）
 */
@Composable
fun CloseButtonDialog(
    onDismiss: () -> Unit,
    content: @Composable () -> Unit
) {
    // Turning off the platform default width lets fillMaxWidth span the whole window, less the
    // 24dp side padding of the outer Box.
    Dialog(
        // 閉じるのは閉じるボタンからのみ
        onDismissRequest = {},
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 24.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Content is inset 20dp on the sides and top so it sits mostly clear of the 40dp close
            // button that overlaps this corner.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 20.dp, end = 20.dp, top = 20.dp),
                contentAlignment = Alignment.TopStart
            ) {
                content()
            }

            // Declared after the content Box, so it is drawn on top of the content at TopEnd.
            IconButton(
                onClick = onDismiss,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(40.dp)
            ) {
                Image(
                    painterResource(AppResources.DrawableIds.closeIcon),
                    contentDescription = null,
                    modifier = Modifier.matchParentSize()
                )
            }
        }
    }
}
