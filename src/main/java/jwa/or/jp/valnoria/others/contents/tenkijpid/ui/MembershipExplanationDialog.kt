/*
 * Shows a fixed membership explanation by passing the dismiss callback and the title and message
 * string resources to the shared message dialog.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.MessageExplanationDialog

@Composable
fun MembershipExplanationDialog(
    onDismiss: () -> Unit
) {
    MessageExplanationDialog(
        onDismiss,
        stringResource(AppResources.StringIds.membership_explanation_title),
        stringResource(AppResources.StringIds.membership_explanation_message)
    )
}
