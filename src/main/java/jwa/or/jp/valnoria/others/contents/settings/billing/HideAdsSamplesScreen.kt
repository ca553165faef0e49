/*
 * Turns HideAdsSamplesViewModel.dataList into a LazyColumn, matching each entry by type. A
 * SectionTitle goes to a stickyHeader keyed by its string id, and an Images entry goes to one item
 * keyed by the text of its id list, holding a LazyRow of images spaced 8 dp apart. The screen is
 * reported through trackScreen on every resume.
 */
package jwa.or.jp.valnoria.others.contents.settings.billing

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import jwa.or.jp.valnoria.others.contents.settings.billing.HideAdsSamplesViewModel.HideAdsSampleItem

/**
 * 広告非表示の見本画面: each section title stays on top while its row of sample images scrolls
 * sideways, as the list of the Fragment-era screen did.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HideAdsSamplesScreen(viewModel: HideAdsSamplesViewModel = viewModel()) {
    // remember keyed on the view model keeps the same Flow across recompositions, so
    // collectAsState does not restart its collection; until dataList emits, the list is empty.
    val items by remember(viewModel) { viewModel.dataList.asFlow() }.collectAsState(emptyList())
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.trackScreen()
    }
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        // Keys must be unique within the LazyColumn, so two titles with the same resource id, or
        // two image rows whose lists print the same, would make it throw.
        items.forEach { item ->
            when (item) {
                is HideAdsSampleItem.SectionTitle -> stickyHeader(key = item.titleResId) {
                    // The surface background keeps rows scrolling under the pinned title from
                    // showing through.
                    Text(
                        text = stringResource(item.titleResId),
                        style = MaterialTheme.typography.titleSmall,
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(MaterialTheme.colorScheme.surface)
                            .padding(16.dp)
                    )
                }
                is HideAdsSampleItem.Images -> item(key = item.imageResIdList.toString()) {
                    LazyRow(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        modifier = Modifier.padding(horizontal = 16.dp)
                    ) {
                        items(item.imageResIdList) { imageRes ->
                            Image(painter = painterResource(imageRes), contentDescription = null)
                        }
                    }
                }
            }
        }
    }
}
