/*
 * Holds a preview lambda that draws appRadioButton checked, with empty text and a no-op click.
 */
package jwa.or.jp.valnoria.others.contents.base

import androidx.compose.runtime.Composable

object AppRadioButtonComposables {
    private val previewContent: @Composable () -> Unit = {
        appRadioButton(
            text = "",
            isChecked = true,
            onClick = {},
        )
    }
}
