/*
 * Draws the forecast screen from the fragment's view model state. With no pages it shows a
 * centered loading indicator. Otherwise it shows a Scaffold with a tab row, a snackbar host and a
 * pager. Dialog and snackbar visibility are kept in remembered state that is passed to the pager
 * content. A page change closes the dialog and dismisses the current snackbar, and the view model
 * reloads when AppStateHolder's flag turns true.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView

import appstate.AppStateHolder

import jwa.or.jp.valnoria.others.contents.base.LoadingIndicator

import kotlinx.coroutines.flow.filter

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ForecastScreenContent(fragment: ForecastFragment, view: ComposeView) {
    // Recomposes on each uiState emission, which is how the loading branch gives way to the pager
    // once pages arrive.
    val uiState by fragment.viewModel.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val showDialog = remember { mutableStateOf(false) }
    val showSnackbar = remember { mutableStateOf(false) }

    if (uiState.pages.isNotEmpty()) {
        val coroutineScope = rememberCoroutineScope()
        // The count lambda reads uiState each time, so the pager follows the current number of
        // pages.
        val pagerState = rememberPagerState { uiState.pages.size }

        // Keyed on Unit, this collector starts once when the pages branch enters composition and
        // stops if the list empties again. The filter ignores page indices past the list and
        // changes after the fragment is detached.
        LaunchedEffect(Unit) {
            // ページが切り替わったら表示中のダイアログとスナックバーを閉じる
            snapshotFlow { pagerState.currentPage }
                .filter { it < uiState.pages.size && fragment.isAdded }
                .collect {
                    showDialog.value = false
                    snackbarHostState.currentSnackbarData?.dismiss()
                }
        }

        // Back closes the dialog only while it is shown; otherwise back goes to the default
        // handling.
        BackHandler(enabled = showDialog.value) {
            showDialog.value = false
        }

        val flag by AppStateHolder.flag.collectAsState()
// 引数が変わった場合のみ副作用を実行したい場合は、その引数を渡します
        LaunchedEffect(flag) {
            if (flag) {
                fragment.viewModel.reload()
            }
        }

        Scaffold(
            topBar = { TabRowContent(uiState, fragment, coroutineScope) },
            snackbarHost = { SnackbarContent(snackbarHostState) }
        ) {
            ForecastPagerContent(
                fragment,
                showDialog,
                pagerState,
                view,
                showSnackbar,
                uiState
            )
        }
    } else {
        Box(modifier = Modifier.fillMaxSize()) {
            LoadingIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}
