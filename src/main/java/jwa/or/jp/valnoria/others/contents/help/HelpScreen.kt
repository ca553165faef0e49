/*
 * Shows the help menu as a scrolling list built from the view model's UI state, and passes each
 * tap to the view model. The state can also carry a one-shot screen event. A launched effect
 * carries out that event by opening a Custom Tab, a browser intent, the open-source license screen
 * or the hide-ads sample callback. It then clears the event. The view model is refreshed every
 * time the screen resumes.
 */
package jwa.or.jp.valnoria.others.contents.help

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import jwa.or.jp.valnoria.others.contents.base.getApplication
import jwa.or.jp.valnoria.others.contents.theme.TextStyles
import jwa.or.jp.valnoria.others.contents.web.CustomTabLauncher

/**
 * 「ヘルプ」機能画面を表示します。
 *
 * 一部項目は外部リンクとして表示され、タップすると適切な画面（Custom Tabまたはブラウザ）に遷移します。
 *
 * @param onNavigateToHideAdsSampleScreen 「広告非表示サンプル画面を開く」アクション発生時に呼び出されるコールバック。
 * @param viewModel 画面状態とユーザーイベントを管理するViewModel。
 */
@Composable
fun HelpScreenView(
    onNavigateToHideAdsSampleScreen: () -> Unit,
    viewModel: HelpViewModel = viewModel(
        factory =
            HelpViewModel.HelpViewModelFactory(
                LocalContext.current.getApplication(),
            ),
    ),
) {
    // The cast throws if no activity hosts this composition, so this screen must be shown inside
    // an activity.
    val activity = LocalActivity.current as Activity
    val uiState by viewModel.uiState.collectAsState()

    // This runs on every resume, including when the user returns from a launched tab, browser or
    // license screen, so the state is reloaded afterwards.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.onResumeRefresh()
    }

    // 画面遷移/イベント処理
    LaunchedEffect(uiState.screenEvent) {
        // The effect restarts only when the event changes. Every branch clears the event after
        // handling it, which returns the key to null so that a later event, even an equal one,
        // runs again.
        when (val event = uiState.screenEvent) {
            is HelpScreenUiState.ScreenEvent.OpenCustomTab -> {
                val launcher = CustomTabLauncher.getInstance()
                launcher.openInCustomTab(activity, event.url)
                viewModel.clearScreenEvent()
            }

            is HelpScreenUiState.ScreenEvent.OpenExternalLink -> {
                // Any app that handles ACTION_VIEW for this URI receives it, usually the browser.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(event.url))
                activity.startActivity(intent)
                viewModel.clearScreenEvent()
            }

            is HelpScreenUiState.ScreenEvent.OpenOssLicenseScreen -> {
                // The intent is built with the application context but started from the activity.
                val intent = Intent(activity.applicationContext, OssLicensesMenuActivity::class.java)
                activity.startActivity(intent)
                viewModel.clearScreenEvent()
            }

            is HelpScreenUiState.ScreenEvent.OpenHideAdsSampleScreen -> {
                onNavigateToHideAdsSampleScreen()
                viewModel.clearScreenEvent()
            }

            // Null means there is no pending event, so nothing is done.
            null -> Unit
        }
    }

    Surface(modifier = Modifier.Companion.fillMaxSize()) {
        LazyColumn {
            // One row is shown per menu item, in list order. Tapping a row only reports the
            // selection to the view model.
            items(uiState.helpMenuItems) { item ->
                HelpItem(item = item, onClick = {
                    viewModel.onMenuSelected(item)
                })
            }
        }
    }
}

/**
 * Draws one menu row showing the item's localized title with 16dp padding, and the whole row is
 * clickable.
 */
@Composable
private fun HelpItem(
    item: HelpMenuItem,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier.clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = stringResource(item.titleRes),
            modifier = Modifier.Companion.padding(16.dp).fillMaxSize(),
            style = TextStyles.styled(MaterialTheme.typography.titleMedium),
        )
    }
}
