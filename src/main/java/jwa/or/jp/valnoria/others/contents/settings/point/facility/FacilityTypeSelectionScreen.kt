/*
 * Shows a full-screen list of facility types, one tappable row per entry, and passes the chosen
 * type to the caller. The screen view collects the view model's items StateFlow as Compose state,
 * so the list recomposes whenever the flow changes. It also asks the view model to track the
 * screen each time the lifecycle reaches ON_RESUME. Each row is drawn by the private item
 * composable, which shows the entry's icon, its title and a trailing arrow. Tapping a row hands
 * that row's FacilityType to the navigation callback.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.facility

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.horizontalMargin
import jwa.or.jp.valnoria.others.contents.settings.point.facility.FacilityTypeSelectionViewModel.ItemViewData
import jwa.or.jp.valnoria.others.contents.theme.coloredTextStyle
import jwa.or.jp.valnoria.others.model.data.FacilityType

@Composable
private fun FacilityTypeSelectionItem(
    item: ItemViewData,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Background and clickable come before padding, so the surface color and tap area cover the
    // whole 48dp row, including the 10dp horizontal padding.
    Row(
        modifier = modifier
            .background(MaterialTheme.colorScheme.surface)
            .clickable(onClick = onClick)
            .padding(horizontal = 10.dp)
            .height(48.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(item.iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        horizontalMargin(10.dp)
        // Weight 1 gives the title all the width left after the two 24dp icons and the 10dp
        // margin, which pushes the arrow to the right edge.
        Text(
            modifier = Modifier.weight(1F),
            text = item.title,
            style = coloredTextStyle(MaterialTheme.typography.titleMedium)
        )
        Image(
            painter = painterResource(AppResources.DrawableIds.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }
}

@Composable
fun FacilityTypeSelectionScreenView(
    onNavigateToFacilitySelection: (FacilityType) -> Unit,
    viewModel: FacilityTypeSelectionViewModel = androidx.lifecycle.viewmodel.compose.viewModel()
) {
    val items by viewModel.items.collectAsState()

    // This runs on every resume, not only on first composition, so coming back to this screen from
    // the facility selection logs the screen view again.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.trackScreen()
    }

    Surface(
        modifier = Modifier.fillMaxSize()
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.surface)
        ) {
            // Rows are built by index from the list snapshot read above; an empty list renders no
            // rows.
            items(
                count = items.size,
                itemContent = {
                    items[it].let { data ->
                        FacilityTypeSelectionItem(
                            item = data,
                            onClick = {
                                onNavigateToFacilitySelection(data.facilityType)
                            }
                        )
                    }
                }
            )
        }
    }
}
