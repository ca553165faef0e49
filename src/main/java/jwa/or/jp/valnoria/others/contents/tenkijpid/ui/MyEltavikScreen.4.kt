package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.flowlayout.FlowRow
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.model.data.apidata.WarnData

/**
 * Draws one warning point: a divider, the point name, its badges, and a trailing icon. Tapping the
 * row opens openWarnPermalink for this point.
 */
@Composable
fun WarnColumn(warnPoint: WarnData.WarnPointEntry, activity: Activity) {
    // Used only for the alert badge text.
    val textColor = Color.Black

    Column(
        modifier = Modifier
            .background(colorResource(id = AppResources.ColorIds.baseBackground))
            .padding(
                start = 16.dp,
                end = 16.dp,
                top = 0.dp,
                bottom = 0.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HorizontalDivider()
        // This Spacer has no size of its own, so its padding is the gap: 8dp top plus 8dp bottom
        // leaves 16dp below the divider.
        Spacer(
            modifier = Modifier.padding(
                start = 0.dp,
                end = 0.dp,
                top = 8.dp,
                bottom = 8.dp,
            )
        )
        // The click target covers the name, the badges and the icon, but not the divider or the
        // spacers around them.
        Row(
            modifier = Modifier
                .clickable { openWarnPermalink(activity, warnPoint) },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f gives the remaining width to the text, so the icon is pushed to the row's
            // end even when there are no badges.
            Column(
                modifier = Modifier.weight(weight = 1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = warnPoint.name,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                )
                // Padding of 4dp on every side gives an 8dp gap under the name.
                Spacer(modifier = Modifier.padding(4.dp))
                // Badges are added in a fixed order: special warnings, then warnings, then alerts.
                // Each list keeps its own order, and an empty list adds nothing.
                FlowRow(
                    mainAxisSpacing = 2.dp,
                    crossAxisSpacing = 4.dp,
                ) {
                    if (warnPoint.specialWarnList.isNotEmpty()) {
                        warnPoint.specialWarnList.forEach {
                            Row(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(6.dp))
                                    .background(colorResource(id = AppResources.ColorIds.specialWarnBadge)),
                                verticalAlignment = Alignment.Top
                            ) { //特別警報
                                Text(
                                    text = it,
                                    modifier = Modifier
                                        .padding(
                                            horizontal = 8.dp,
                                            vertical = 0.dp
                                        ),
                                    color = colorResource(id = AppResources.ColorIds.baseBackground),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            } //特別警報
                            // Each spacer is itself a FlowRow child, so mainAxisSpacing applies on
                            // both sides of it: badges sit 2 + 8 + 2 = 12dp apart, and a spacer
                            // can wrap onto the next line by itself.
                            Spacer(modifier = Modifier.padding(4.dp))
                        }
                    }

                    if (warnPoint.warnList.isNotEmpty()) {
                        warnPoint.warnList.forEach {
                            Row(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(6.dp))
                                    .background(colorResource(id = AppResources.ColorIds.warnBadge)),
                                verticalAlignment = Alignment.Top
                            ) { //警報
                                Text(
                                    text = it,
                                    modifier = Modifier
                                        .padding(
                                            horizontal = 8.dp,
                                            vertical = 0.dp
                                        ),
                                    color = colorResource(id = AppResources.ColorIds.baseBackground),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            } //警報
                            Spacer(modifier = Modifier.padding(4.dp))
                        }
                    }
                    if (warnPoint.alertList.isNotEmpty()) {
                        warnPoint.alertList.forEach {
                            Row(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(6.dp))
                                    .background(colorResource(id = AppResources.ColorIds.alertBadge)),
                                verticalAlignment = Alignment.Top
                            ) { //注意報
                                // Alert badges use textColor (black), while special-warning and
                                // warning badges use the baseBackground color for their text.
                                Text(
                                    text = it,
                                    modifier = Modifier
                                        .padding(
                                            horizontal = 8.dp,
                                            vertical = 0.dp
                                        ),
                                    color = textColor,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            } //注意報
                            Spacer(modifier = Modifier.padding(4.dp))
                        }
                    }
                }
            }
            Image(
                painter = painterResource(id = AppResources.DrawableIds.warnRowIcon),
                contentDescription = ""
            )
        }
        // Leaves a 16dp gap under the row. The start and end padding only widen an empty box.
        Spacer(
            modifier = Modifier.padding(
                start = 16.dp,
                end = 16.dp,
                top = 8.dp,
                bottom = 8.dp,
            )
        )
    }
}
