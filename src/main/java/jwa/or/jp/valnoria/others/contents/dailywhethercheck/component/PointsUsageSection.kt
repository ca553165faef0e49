/*
 * Renders a point-usage section: a localized heading, a horizontally scrolling row of item cards,
 * and a "see more" button. PointsUsageSection lays out the column and passes each element of items
 * to the private PointItem card. Tapping a card sends that item back through onClickItem, and the
 * button calls onClickSeeMore. The section keeps no state of its own; the caller owns the list and
 * both callbacks.
 */
package jwa.or.jp.valnoria.others.contents.dailywhethercheck.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import dailycheck.ui.PointItemUiModel
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.AppFilledButton
import jwa.or.jp.valnoria.others.contents.base.MarginSize

/**
 * The card is 96 dp wide with 8 dp of padding on every side, which leaves 80 dp of content width,
 * matching the 80 dp image.
 */
@Composable
private fun PointItem(item: PointItemUiModel, onClickItem: (PointItemUiModel) -> Unit) {
    Column(
        modifier = Modifier
            .width(96.dp)
            .padding(8.dp)
            .clickable { onClickItem(item) },
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The description doubles as the image's accessibility text, so it is read aloud even
        // where the text below is ellipsized.
        AsyncImage(
            model = item.imageUrl,
            contentDescription = item.description,
            modifier = Modifier.size(80.dp)
        )

        // The title is limited to one line with the default clipping, so long titles are cut off
        // at the card edge.
        Text(
            text = item.title,
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
        )

        Text(
            text = item.description,
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 12.sp,
            fontWeight = FontWeight.Light,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}

@Composable
fun PointsUsageSection(
    modifier: Modifier = Modifier,
    items: List<PointItemUiModel>,
    onClickItem: (PointItemUiModel) -> Unit,
    onClickSeeMore: () -> Unit,

    ) {

    // The caller's modifier goes on this outer column; its horizontal centering is what centers
    // the button, which is 60% wide.
    Column(modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally) {
        // 項目一覧エリアのタイトル
        Text(
            text = stringResource(AppResources.StringIds.pointsUsageTitle),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
        )

        // 項目一覧
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {

            // Items are addressed by position with no keys. An empty list gives an empty row,
            // while the heading and button still show.
            items(items.size) { index ->
                PointItem(items[index], onClickItem = onClickItem)
            }
        }

        // もっと見る
        AppFilledButton(
            stringResource(AppResources.StringIds.seeMore),
            margin = MarginSize.Medium,
            onClick = onClickSeeMore,
            modifier = Modifier.fillMaxWidth(0.6f))
    }
}
