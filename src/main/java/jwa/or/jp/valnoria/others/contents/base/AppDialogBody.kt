/*
 * Lays out a dialog's contents as one top-to-bottom column holding an optional title with icon,
 * optional text, optional caller content and an optional button row. Each section is drawn only
 * when its slot is non-null. The title and text get their own content colors through
 * LocalContentColor. Calling the instance as a composable renders the column.
 */
package jwa.or.jp.valnoria.others.contents.base

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * [AppDialog]の表示内容
 */
internal class AppDialogBody(
    private val title: String?,
    private val text: (@Composable () -> Unit)?,
    private val content: (@Composable ColumnScope.() -> Unit)?,
    private val buttons: (@Composable () -> Unit)?,
    private val titleContentColor: Color,
    private val icon: @Composable () -> Unit,
    private val textContentColor: Color
) {
    /**
     * The operator lets callers render this body by calling the instance, as body(), from inside a
     * composition.
     */
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (title != null) { // タイトル
                // The icon is drawn only as part of the title, so it is skipped whenever title is
                // null.
                CompositionLocalProvider(LocalContentColor provides titleContentColor) {
                    AppDialogTitle(this, icon, title)
                }
            }

            if (text != null) { // テキスト
                CompositionLocalProvider(LocalContentColor provides textContentColor) {
                    // The weight(1f, false) modifier is measured after the unweighted sections, so
                    // long text shrinks to the leftover height and the buttons stay visible, while
                    // short text keeps its natural size.
                    Box(
                        modifier = Modifier
                            .weight(1f, false)
                            .padding(TextPadding)
                            .align(Alignment.Start),
                        contentAlignment = Alignment.TopStart
                    ) {
                        text()
                    }
                }
            }

            // The content receives the column scope, so it can use weight or align itself.
            content?.invoke(this) // 内容部

            if (buttons != null) { // ボタン
                // The Box is aligned End to push the buttons to the right edge, with a 16dp end
                // and bottom margin, and the Row keeps the buttons in call order.
                Box(
                    Modifier
                        .align(Alignment.End)
                        .padding(end = 16.dp, bottom = 16.dp),
                    Alignment.TopStart
                ) {
                    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                        buttons()
                    }
                }
            }
        }
    }
}
