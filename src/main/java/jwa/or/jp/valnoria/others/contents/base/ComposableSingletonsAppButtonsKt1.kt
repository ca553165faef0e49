/*
 * Defines a composable lambda that renders four AppTextButton samples side by side in one Row,
 * using the Primary, Secondary, Tertiary and Disabled types. All four share the label "Text", the
 * same header drawable and an empty lambda as the third argument, so the button type is the only
 * thing that changes between them.
 */
@file:Suppress("UnusedReceiverParameter", "TopLevelComposableFunctionWithScope")
@file:JvmName("ComposableSingletonsAppButtonsKt$1")

package jwa.or.jp.valnoria.others.contents.base

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import jwa.or.jp.valnoria.others.R

/**
 * The buttons are packed at the start edge and aligned to the top, with no spacing set between
 * them.
 */
internal val appTextButtonsRow: @Composable () -> Unit = {
    Row(modifier = Modifier,
      horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
      // The third argument is positional and does nothing, so tapping a sample has no effect.
      AppTextButton(text = "Text", type = ButtonType.Primary, {}, icon =
          R.drawable.ic_header_japan)
      AppTextButton(text = "Text", type = ButtonType.Secondary, {}, icon =
          R.drawable.ic_header_japan)
      AppTextButton(text = "Text", type = ButtonType.Tertiary, {}, icon =
          R.drawable.ic_header_japan)
      AppTextButton(text = "Text", type = ButtonType.Disabled, {}, icon =
          R.drawable.ic_header_japan)
    }
  }
