package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

// Shared composable lambdas for the Tenkijp ID account setting screen: the top bar and the scrollable body.
object TenkijpIdAccountSettingSingletons {
  /**
   * Both slots are object properties, so each read returns the same lambda instance, and the
   * padding is passed through unchanged.
   */
  val titleContent: @Composable () -> Unit = {
    AccountSettingTitleLambda.renderTitle()
  }
  val bodyContent: @Composable (PaddingValues) -> Unit = { innerPadding ->
    AccountSettingBodyLambda.renderContent(innerPadding)
  }
}
