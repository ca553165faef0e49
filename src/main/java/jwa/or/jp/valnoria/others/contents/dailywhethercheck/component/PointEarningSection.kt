/*
 * Builds a Compose screen section that stacks a title, a horizontally scrolling row of menu tiles
 * and a "see more" button. The public section composable passes its list to a private
 * LazyListScope extension, which emits one tile per entry by index. Each tile hands its own menu
 * back through the shared click callback. No state is kept here: the caller owns the list and both
 * callbacks.
 */
package jwa.or.jp.valnoria.others.contents.dailywhethercheck.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dailycheck.ui.PointEarningMenu
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.AppFilledButton
import jwa.or.jp.valnoria.others.contents.base.MarginSize

/**
 * One fixed-width tile whose whole area, padding included, is the click target, reporting the menu
 * it was built from.
 */
@Composable
private fun MenuItem(menu: PointEarningMenu, onClickItem: (PointEarningMenu) -> Unit) {
    Column(
        modifier = Modifier
            .width(96.dp)
            .padding(8.dp)
            .clickable { onClickItem(menu) },
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title string is also the icon's content description, so screen readers announce the
        // same text shown below it.
        Image(
            painter = painterResource(menu.iconResId),
            contentDescription = stringResource(menu.titleResId),
            modifier = Modifier
                .size(80.dp)
        )
        // Long titles are cut to one line with an ellipsis, so every tile keeps the same height.
        Text(
            text = stringResource(menu.titleResId),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * Emits one lazy item per menu; an empty list leaves the row empty while the title and button
 * still show.
 */
private fun LazyListScope.buildItems(
    menus: List<PointEarningMenu>,
    onClickItem: (PointEarningMenu) -> Unit
) {
    // Items get no keys, so each slot is identified only by its position in the list.
    items(menus.size) {
        MenuItem(menu = menus[it], onClickItem = onClickItem)
    }
}

@Composable
fun PointEarningSection(
    modifier: Modifier = Modifier,
    items: List<PointEarningMenu>,
    onClickItem: (PointEarningMenu) -> Unit,
    onClickSeeMore: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Fills the width so the title sits at the start edge even though the column centers its
        // children.
        Text(
            text = stringResource(id = AppResources.StringIds.pointEarningSectionTitle),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold
        )
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            buildItems(items, onClickItem = onClickItem)
        }

        // The button spans 60% of the available width, for example 216dp in a 360dp-wide column,
        // and is centered by the column's alignment.
        AppFilledButton(
            text = stringResource(id = AppResources.StringIds.seeMoreButton),
            margin = MarginSize.Medium,
            onClick = onClickSeeMore,
            modifier = Modifier.fillMaxWidth(0.6f)
        )
    }
}
