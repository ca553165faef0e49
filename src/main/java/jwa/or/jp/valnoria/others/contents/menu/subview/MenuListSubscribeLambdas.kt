/*
 * Provides four composable content blocks, each a lambda with a ColumnScope receiver, for a caller
 * to place inside a column-based menu entry. Each public val forwards to a private object whose
 * ColumnScope.compose extension builds the layout. One block draws a single text row with a
 * trailing icon. The other three draw an image, a title and subtitle, and a trailing icon, and
 * differ only in which SubscriptionState entry supplies the string resources. Nothing is stored
 * between compositions: strings, colors and drawables are resolved from AppResources ids each time
 * the block composes.
 */
package jwa.or.jp.valnoria.others.contents.menu.subview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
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
import jwa.or.jp.valnoria.others.contents.menu.SubscriptionState

/**
 * Each val is initialised once, when the object is first accessed, so every read returns the same
 * lambda instance rather than a new one.
 */
object MenuListSubscribeLambdas {
    /**
     * Inside the lambda, run makes the private object the dispatch receiver, while the lambda's
     * own ColumnScope stays the implicit extension receiver, so compose() runs against the
     * caller's column.
     */
    val rowTextIconLambda: @Composable ColumnScope.() -> Unit = {
        RowTextIconLambda.run { compose() }
    }

    /**
     * Same forwarding pattern as above, drawing the card whose text comes from
     * SubscriptionState.NonSubscription.
     */
    val nonSubscriptionLambda: @Composable ColumnScope.() -> Unit = {
        NonSubscriptionLambda.run { compose() }
    }

    /**
     * Same forwarding pattern, drawing the card whose text comes from
     * SubscriptionState.LightMonthly.
     */
    val lightMonthlyLambda: @Composable ColumnScope.() -> Unit = {
        LightMonthlyLambda.run { compose() }
    }

    /**
     * Same forwarding pattern, drawing the card whose text comes from SubscriptionState.Yet.
     */
    val yetLambda: @Composable ColumnScope.() -> Unit = {
        YetLambda.run { compose() }
    }

    private object RowTextIconLambda {
        @Composable
        fun ColumnScope.compose() {
            // The padding is applied inside the full width, so the row spans the parent and its
            // content is inset by 16dp on every side.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the text whatever width the icon leaves. For example, a 360dp
                // parent leaves 328dp after padding, and the icon plus its start padding takes
                // 32dp, so the text gets 296dp and wraps before it can push the icon out.
                Text(
                    text = stringResource(id = AppResources.StringIds.subscribeMenuRowText),
                    modifier = Modifier.weight(1f),
                    color = colorResource(id = AppResources.ColorIds.menuRowContent),
                    fontSize = 12.sp,
                )
                // The tint uses the same color id as the text, so the label and the icon always
                // share one color.
                Icon(
                    painter = painterResource(id = AppResources.DrawableIds.menuTrailingIcon),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .size(16.dp),
                    tint = colorResource(id = AppResources.ColorIds.menuRowContent)
                )
            }
        }
    }

    private object NonSubscriptionLambda {
        @Composable
        fun ColumnScope.compose() {
            // The outer column keeps the parent's width and insets its single row by 16dp on each
            // side.
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The image is a fixed 44dp square, so the text column's width does not depend
                    // on the drawable's intrinsic size.
                    Image(
                        painter = painterResource(id = AppResources.DrawableIds.subscriptionPlanImage),
                        contentDescription = "",
                        modifier = Modifier.size(44.dp)
                    )
                    // weight(1f) gives this column the space between the 44dp image and the 16dp
                    // icon, and its horizontal padding separates it from both. With a 360dp
                    // parent, that is 328 − 44 − 16 = 268dp, of which 236dp remains for the text.
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // If titleRes is null, no title Text is emitted and the subtitle moves to
                        // the top. If both resources are null, the column stays empty but still
                        // takes its weighted width, which keeps the icon at the right edge.
                        SubscriptionState.NonSubscription.titleRes?.let {
                            Text(
                                text = stringResource(id = it),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                        SubscriptionState.NonSubscription.subtitleRes?.let {
                            Text(
                                text = stringResource(id = it),
                                fontSize = 10.sp
                            )
                        }
                    }
                    // Unlike the plain text row, this icon has no start padding of its own,
                    // because the spacing comes from the text column's padding. Its tint also uses
                    // the separate menuTrailingIconTint color id.
                    Icon(
                        painter = painterResource(id = AppResources.DrawableIds.menuTrailingIcon),
                        contentDescription = "",
                        modifier = Modifier.size(16.dp),
                        tint = colorResource(id = AppResources.ColorIds.menuTrailingIconTint)
                    )
                }
            }
        }
    }

    /**
     * The layout is identical to NonSubscriptionLambda. Only the SubscriptionState entry read for
     * the title and subtitle differs, so any layout change must be repeated in all three cards.
     */
    private object LightMonthlyLambda {
        @Composable
        fun ColumnScope.compose() {
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = AppResources.DrawableIds.subscriptionPlanImage),
                        contentDescription = "",
                        modifier = Modifier.size(44.dp)
                    )
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // A null titleRes on LightMonthly omits the bold line, exactly as in the
                        // other cards.
                        SubscriptionState.LightMonthly.titleRes?.let {
                            Text(
                                text = stringResource(id = it),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                        SubscriptionState.LightMonthly.subtitleRes?.let {
                            Text(
                                text = stringResource(id = it),
                                fontSize = 10.sp
                            )
                        }
                    }
                    Icon(
                        painter = painterResource(id = AppResources.DrawableIds.menuTrailingIcon),
                        contentDescription = "",
                        modifier = Modifier.size(16.dp),
                        tint = colorResource(id = AppResources.ColorIds.menuTrailingIconTint)
                    )
                }
            }
        }
    }

    /**
     * This is the third copy of the card layout, reading its text from SubscriptionState.Yet.
     */
    private object YetLambda {
        @Composable
        fun ColumnScope.compose() {
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = AppResources.DrawableIds.subscriptionPlanImage),
                        contentDescription = "",
                        modifier = Modifier.size(44.dp)
                    )
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        SubscriptionState.Yet.titleRes?.let {
                            Text(
                                text = stringResource(id = it),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                        // A null subtitleRes leaves only the title, and the row stays vertically
                        // centred on whatever text remains.
                        SubscriptionState.Yet.subtitleRes?.let {
                            Text(
                                text = stringResource(id = it),
                                fontSize = 10.sp
                            )
                        }
                    }
                    // This trailing icon matches the other two cards in size and tint, so the
                    // three subscription states look the same apart from their text.
                    Icon(
                        painter = painterResource(id = AppResources.DrawableIds.menuTrailingIcon),
                        contentDescription = "",
                        modifier = Modifier.size(16.dp),
                        tint = colorResource(id = AppResources.ColorIds.menuTrailingIconTint)
                    )
                }
            }
        }
    }
}
