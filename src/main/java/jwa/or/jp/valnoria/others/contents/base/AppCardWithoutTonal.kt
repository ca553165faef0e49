/*
 * Holds a column-scoped composable lambda and renders it inside a column aligned to the top and
 * start.
 */
package jwa.or.jp.valnoria.others.contents.base

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

private class AppCardWithoutTonal {

    /**
     * Must be assigned before renderContent runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var content: @Composable ColumnScope.() -> Unit

    // Lays the card content out in a top-aligned, start-aligned column.
    @Composable
    fun renderContent() {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            content.invoke(this)
        }
    }
}
