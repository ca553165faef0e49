/*
 * Holds composable lambdas for a menu list in one object, so each property is created once and
 * callers always get the same lambda instance.
 */
package jwa.or.jp.valnoria.others.contents.menu

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jwa.or.jp.valnoria.others.contents.base.verticalMargin16

object MenuListScreenSingletons {
    // List item that only adds 16dp of empty space
    val spacerItemLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.size(16.dp))
    }

    /**
     * Unlike spacerItemLambda, this takes no LazyItemScope receiver, so it can be called outside
     * lazy list items.
     */
    val contentLambda = @Composable {
        verticalMargin16()
    }
}
