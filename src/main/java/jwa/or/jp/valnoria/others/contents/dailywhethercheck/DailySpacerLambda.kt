/*
 * Draws an empty square of 16dp by 16dp inside a lazy list item, which leaves a fixed 16dp gap
 * along the list.
 */
package jwa.or.jp.valnoria.others.contents.dailywhethercheck

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object DailySpacerLambda {
    @Composable
    fun draw(scope: LazyItemScope) {
        Spacer(Modifier.size(16.dp))
    }
}
