/*
 * Wraps the Reading composable, bound to a fixed activity and onOpen callback, in a plain
 * (Composer, Int) -> Unit object that callers invoke to render it.
 */
package jwa.or.jp.valnoria.others.contents.menu

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import jwa.or.jp.valnoria.others.contents.menu.subview.Reading

internal class MenuSubviewSlotSix(
    private val activity: Activity,
    private val onOpen: (String) -> Unit,
) : (Composer, Int) -> Unit {
    // A @Composable () -> Unit is compiled to a (Composer, Int) -> Unit
    private val content: @Composable () -> Unit = { renderContent() }

    @Composable
    fun renderContent() {
        Reading(activity = activity, onNavigateToSugotokuWebViewScreen = onOpen)
    }

    /**
     * Passes the caller's composer and changed value unchanged to the stored content lambda, which
     * then runs renderContent.
     */
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
