/*
 * Holds three ready-made composable lambdas that other menu code can pass straight in as slot
 * content. Two are RowScope lambdas used as button labels, and one is a ColumnScope lambda that
 * draws the body of a membership card. The card lays out a leading image, a title and description
 * stacked in a column, and a trailing tinted icon in one row. Most text, images and colours come
 * from AppResources ids, and none of the lambdas keeps any state.
 */
package jwa.or.jp.valnoria.others.contents.menu.subview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jwa.or.jp.valnoria.others.AppResources

/**
 * Values are lambdas with receiver scopes rather than functions, so each one type-checks as the
 * content parameter of a Row-based or Column-based container.
 */
internal object MenuListMembershipComposables {
    /**
     * The label is looked up by resource id during composition, so it follows the device's
     * resource configuration.
     */
    val outlinedButtonLabel: @Composable (RowScope.() -> Unit) = {
        Text(stringResource(AppResources.StringIds.membershipOutlinedButtonLabel))
    }

    /**
     * This label is a fixed literal, so unlike the other label it stays the same whatever the
     * resource configuration.
     */
    val registerButtonLabel: @Composable (RowScope.() -> Unit) = {
        Text("新規会員登録")
    }

    /**
     * The inner Column fills the given width and adds 16dp padding on every side before laying out
     * the single card row.
     */
    val cardContent: @Composable (ColumnScope.() -> Unit) = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The leading image has a fixed 44dp size, so the row's height is at least 44dp.
                Image(
                    painter = painterResource(id = AppResources.DrawableIds.membershipCardImage),
                    contentDescription = "",
                    modifier = Modifier.size(44.dp)
                )
                // weight(1f), available here through the enclosing Row's scope, gives the text
                // column all width left after the 44dp image and 16dp icon, so the icon stays at
                // the right edge.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Title is 16sp bold, and the description below it is 10sp.
                    Text(
                        text = stringResource(id = AppResources.StringIds.membershipCardTitle),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = stringResource(id = AppResources.StringIds.membershipCardDescription),
                        fontSize = 10.sp
                    )
                }
                // The trailing icon is 16dp, with a tint read from a colour resource rather than
                // the theme.
                Icon(
                    painter = painterResource(id = AppResources.DrawableIds.membershipCardTrailingIcon),
                    contentDescription = "",
                    modifier = Modifier.size(16.dp),
                    tint = colorResource(id = AppResources.ColorIds.membershipCardIconTint)
                )
            }
        }
    }
}
