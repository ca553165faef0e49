/*
 * Shows an error dialog for a failed subscription fetch, using string resources for the title,
 * body and a single acknowledge button.
 */
package app.ui.subscription

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.base.AppDialogDefault
import jwa.or.jp.valnoria.others.contents.base.DialogButton

@Composable
fun SubscriptionFetchErrorDialog(onDismiss: () -> Unit) {

  // The dismiss-request lambda does nothing, so only the button click reaches onDismiss.
  AppDialogDefault(

    onDismissRequest = {  },
    title = stringResource(R.string.subscription_fetch_error_dialog_title),
    text = stringResource(R.string.subscription_fetch_error_dialog_body),
    dismissButton = DialogButton(

      text = stringResource(R.string.subscription_fetch_error_dialog_got_it_button),
      onClick = onDismiss
    )
  )
}
