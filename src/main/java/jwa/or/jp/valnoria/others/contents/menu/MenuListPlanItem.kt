/*
 * Feeds the Membership composable with the activity, view model, click action and content slot,
 * plus values taken from two states supplied by the caller.
 */
package jwa.or.jp.valnoria.others.contents.menu

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import jwa.or.jp.valnoria.others.contents.menu.subview.Membership

class MenuListPlanItem(
    private val activity: Activity,
    private val viewModel: MenuListScreenViewModel,
    private val clickAction: () -> Unit,
    private val content: @Composable () -> Unit,
    private val loadState: State<Any?>,
    private val userState: State<Any?>
) {
    @Composable
    fun render(scope: androidx.compose.foundation.lazy.LazyItemScope) {
        // The load and user states go through getLoadState and getUserData, which run again on
        // every recomposition of this row.
        Membership(
            activity,
            viewModel,
            loadState.getLoadState(),
            userState.getUserData(),
            clickAction,
            content
        )
    }
}
