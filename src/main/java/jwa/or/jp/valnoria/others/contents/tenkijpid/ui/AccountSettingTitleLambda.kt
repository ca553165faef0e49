/*
 * Builds the screen's top bar from AppBar with a title read from string resources, routing the
 * bar's click to a private handler in the same object.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.base.AppBar

internal object AccountSettingTitleLambda {
  private fun onTitleClick() {
  }

  @Composable
  internal fun renderTitle() {
    AppBar(
      title = stringResource(id = R.string.tenkijp_id_account_setting_title),
      onClick = {
        onTitleClick()
      }
    )
  }
}
