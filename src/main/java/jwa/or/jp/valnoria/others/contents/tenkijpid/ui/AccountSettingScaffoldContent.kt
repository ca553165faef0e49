/*
 * Renders the account-setting screen as a Material 3 Scaffold. The top bar and body slots come
 * from TenkijpIdAccountSettingSingletons. The top app bar's scroll behavior is linked into nested
 * scrolling, so body scrolling can move the bar.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll

internal class AccountSettingScaffoldContent {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun render() {
        Scaffold(
            modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
            topBar = TenkijpIdAccountSettingSingletons.titleContent,
            content = TenkijpIdAccountSettingSingletons.bodyContent
        )
    }

    /**
     * Must be assigned before render runs, because reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    lateinit var scrollBehavior: TopAppBarScrollBehavior
}
