/*
 * Builds one horizontal Compose row of four AppFilledButton calls that differ only in ButtonType.
 * Label, icon and the empty click lambda are shared, so the row shows styling and does nothing on
 * tap.
 */
package jwa.or.jp.valnoria.others.contents.base

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import jwa.or.jp.valnoria.others.R

// Row of filled buttons, one for each ButtonType.
object AppButtonsLambda3 {
    /**
     * Callers write AppButtonsLambda3() from inside a composition, because invoke is an operator
     * on this object.
     */
    @Composable
    operator fun invoke() {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            AppFilledButton(
                buttonText = "Text",
                type = ButtonType.Primary,
                onClick = {},
                iconRes = R.drawable.ic_header_japan,
            )
            AppFilledButton(
                buttonText = "Text",
                type = ButtonType.Secondary,
                onClick = {},
                iconRes = R.drawable.ic_header_japan,
            )
            AppFilledButton(
                buttonText = "Text",
                type = ButtonType.Tertiary,
                onClick = {},
                iconRes = R.drawable.ic_header_japan,
            )
            // The Disabled button still receives an onClick, and what that type changes is decided
            // inside AppFilledButton.
            AppFilledButton(
                buttonText = "Text",
                type = ButtonType.Disabled,
                onClick = {},
                iconRes = R.drawable.ic_header_japan,
            )
        }
    }
}
