/*
 * Shows four AppElevatedButton calls in a start-arranged, top-aligned Row. All of them carry the
 * text "Text", the same buttonIcon drawable and an empty onClick. Each passes a different
 * MarginSize, in the order Medium, Large, ExtraLarge and then Small, so the margins are the only
 * visible difference between the buttons.
 */
package jwa.or.jp.valnoria.others.contents.base

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import jwa.or.jp.valnoria.others.AppResources

internal object AppButtonRowTwo {
    @Composable
    fun Content() {
        val drawIc = AppResources.DrawableIds.buttonIcon
        // The buttons are laid out in the same order as these calls, so moving a call moves its
        // button in the row.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            AppElevatedButton(
                text       = "Text",
                margin     = MarginSize.Medium,
                onClick    = {},
                drawableId = drawIc
            )
            AppElevatedButton(
                text       = "Text",
                margin     = MarginSize.Large,
                onClick    = {},
                drawableId = drawIc
            )
            AppElevatedButton(
                text       = "Text",
                margin     = MarginSize.ExtraLarge,
                onClick    = {},
                drawableId = drawIc
            )
            AppElevatedButton(
                text       = "Text",
                margin     = MarginSize.Small,
                onClick    = {},
                drawableId = drawIc
            )
        }
    }
}
