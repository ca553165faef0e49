/*
 * Builds one horizontal Compose row of four AppOutlineButton calls that differ only in ButtonType.
 * Each call gets the same placeholder label, the same icon resource and an empty click lambda, so
 * tapping changes nothing.
 */
package jwa.or.jp.valnoria.others.contents.base

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import jwa.or.jp.valnoria.others.R

// Row of outline buttons, one for each ButtonType.
object AppButtonsLambda2 {
    /**
     * Because invoke is an operator on an object, callers write AppButtonsLambda2() like a
     * composable function, and it must run inside a composition.
     */
    @Composable
    operator fun invoke() {
        // Start packs the buttons from the leading edge with no added gaps, and Top lines up
        // buttons of unequal height by their top edges.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            AppOutlineButton(
                buttonText = "Text",
                type = ButtonType.Primary,
                onClick = {},
                iconRes = R.drawable.ic_header_japan,
            )
            AppOutlineButton(
                buttonText = "Text",
                type = ButtonType.Secondary,
                onClick = {},
                iconRes = R.drawable.ic_header_japan,
            )
            AppOutlineButton(
                buttonText = "Text",
                type = ButtonType.Tertiary,
                onClick = {},
                iconRes = R.drawable.ic_header_japan,
            )
            AppOutlineButton(
                buttonText = "Text",
                type = ButtonType.Disabled,
                onClick = {},
                iconRes = R.drawable.ic_header_japan,
            )
        }
    }
}
