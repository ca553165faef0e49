/*
 * Supplies a Row-scoped composable that shows a fixed label in the theme's labelLarge style,
 * tinted with the color scheme's secondary color; the public property just exposes the private
 * object's lambda.
 */
package jwa.or.jp.valnoria.others.contents.settings.indexes.register

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import jwa.or.jp.valnoria.others.contents.theme.themedTextStyle

object RegisteredIndexesComposables {

    // Label of the button that adds an index entry
    private object AddIndexLabelLambda {
        /**
         * The RowScope receiver lets this lambda be passed directly to any slot that expects
         * Row-scoped content.
         */
        val Content: @Composable RowScope.() -> Unit =
            {
                Text(
                    "お役立ち情報の追加",
                    style = themedTextStyle(MaterialTheme.typography.labelLarge).copy(
                        color = MaterialTheme.colorScheme.secondary
                    )
                )
            }
    }

    /**
     * Callers can reach the private label lambda only through this property.
     */
    val composableLambda: @Composable RowScope.() -> Unit =
        AddIndexLabelLambda.Content

}
