/*
 * Provides the building blocks of the menu list in Compose: a padded section title, a divider in
 * the menu divider color, and a clickable row. MenuItem lays out the icon, a title that takes the
 * free width, an optional sale badge and an optional arrow in one Row. When showDivider is true,
 * it puts a MenuDivider of the thin DividerThickness under the row in a Column.
 */
package jwa.or.jp.valnoria.others.contents.menu.subview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.menu.DividerThickness

/** A section title of the menu list. */
@Composable
fun MenuLabel(title: String) {
    Text(
        text = title,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
        fontSize = 14.sp,
    )
}

/** A line between menu rows. */
@Composable
fun MenuDivider(thickness: Dp) {
    HorizontalDivider(thickness = thickness, color = colorResource(id = R.color.menu_divider))
}

/**
 * One row of the menu list: icon, title, an optional sale badge and the arrow; a thin divider
 * under it when showDivider is set.
 */
@Composable
fun MenuItem(
    iconId: Int,
    title: String,
    onClick: () -> Unit,
    showArrow: Boolean = true,
    showDivider: Boolean = false,
    hasSaleBadge: Boolean = false,
) {
    // The Column keeps the divider below the row and outside its clickable and padding modifiers,
    // so the line runs the full row width and is not part of the tap target.
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.menu_item_background))
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(painter = painterResource(id = iconId), contentDescription = null, modifier = Modifier.size(24.dp))
            // weight(1f) gives the title all the width left by the 24 dp icon, the badge and the
            // 16 dp arrow, which pushes those two to the row's end.
            Text(text = title, modifier = Modifier.padding(start = 16.dp).weight(1f), fontSize = 16.sp)
            if (hasSaleBadge) {
                Text(text = stringResource(id = R.string.menu_sale_badge), fontSize = 12.sp)
            }
            if (showArrow) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_menu_arrow),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = colorResource(id = R.color.menu_arrow_tint),
                )
            }
        }
        if (showDivider) MenuDivider(DividerThickness.THIN.thickness)
    }
}
