/*
 * Shows a scrollable list of notices as cards, with pull-to-refresh, driven by the view model's
 * state. NoticeScreen collects viewModel.state and switches on the UiState. While loading it shows
 * a centered spinner. With Data it shows a LazyColumn of NoticeCard entries. Any other state
 * renders nothing. A refresh is requested on every resume and on every pull, both through the same
 * onRefresh, and the refreshing flag carried in Data drives the pull indicator.
 */
package jwa.or.jp.valnoria.others.contents.information

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.compose.LifecycleEventEffect
import jwa.or.jp.valnoria.others.contents.UiState
import jwa.or.jp.valnoria.others.contents.base.AppCard
import jwa.or.jp.valnoria.others.contents.base.getNonScaledSp
import jwa.or.jp.valnoria.others.contents.base.getApplication
import jwa.or.jp.valnoria.others.contents.base.verticalMargin16
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.secondaryText
import jwa.or.jp.valnoria.others.contents.theme.primaryText
import jwa.or.jp.valnoria.others.model.data.apidata.NoticeData

/**
 * Draws one notice: a header row with the title and publish date, then the body below. A null
 * title or date becomes an empty string, so the row still lays out.
 */
@Composable
private fun NoticeCard(item: NoticeData.NoticeItem) {
    AppCard(
        Modifier.fillMaxWidth(),
        AppTheme.tonalElevation.appCard,
        1.dp,
        RoundedCornerShape(4.dp)
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Weight 1f gives the title all the width the date leaves over. A long title wraps
                // instead of pushing the date off the card.
                Text(
                    text = item.title ?: "",
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Bold).primaryText()
                )
                Spacer(modifier = Modifier.width(8.dp))
                // Only the date's font size goes through getNonScaledSp. The title and body use
                // their theme sizes unchanged.
                Text(
                    text = item.publicDate ?: "",
                    modifier = Modifier
                        .wrapContentWidth(Alignment.End)
                        .padding(start = 8.dp),
                    style = MaterialTheme.typography.labelMedium.secondaryText().copy(
                        fontSize = getNonScaledSp(MaterialTheme.typography.labelMedium.fontSize)
                    )
                )
            }
            verticalMargin16()
            // Only the body is selectable, so users can copy it. The title and date sit outside
            // the container and cannot be selected.
            SelectionContainer {
                Text(
                    text = item.body,
                    style = MaterialTheme.typography.bodyMedium.secondaryText()
                )
            }
        }
    }
}

/**
 * The default view model comes from viewModel() with a factory given the application. Repeated
 * compositions under the same owner get the existing instance back instead of a new one.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NoticeScreen(
    viewModel: NoticeViewModel = viewModel(
        factory = NoticeViewModel.Factory(
            getApplication(LocalContext.current)
        )
    )
) {
    // This fires on each ON_RESUME, including the first time the screen appears, so coming back to
    // the screen reloads the notices.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.onRefresh()
    }
    Surface {
        val uiState by viewModel.state.collectAsState()
        when (uiState) {
            is UiState.Loading -> {
                // The full-size Box lets the spinner center in the whole screen instead of in a
                // wrapped, zero-content area.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            }

            is UiState.Data<*> -> {
                // The cast gives data.data the notice list type that items() below needs.
                val data = uiState as UiState.Data<List<NoticeData.NoticeItem>>
                // The refreshing value comes from the state, so the indicator stays visible until
                // the view model publishes a Data with refreshing cleared.
                val pullRefreshState = rememberPullRefreshState(
                    data.refreshing,
                    onRefresh = viewModel::onRefresh
                )
                // The pullRefresh modifier on the parent Box picks up the list's overscroll at its
                // top, which is what starts a pull.
                Box(
                    modifier = Modifier.pullRefresh(pullRefreshState),
                    contentAlignment = Alignment.TopStart
                ) {
                    LazyColumn(
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        items(data.data) { item ->
                            NoticeCard(item = item)
                        }
                    }
                    // Declared after the list, so it draws on top of the cards, centered at the
                    // top edge.
                    PullRefreshIndicator(
                        data.refreshing,
                        pullRefreshState,
                        modifier = Modifier.align(Alignment.TopCenter),
                    )
                }
            }

            else -> {
            }
        }
    }
}
