/*
 * Draws one row of an hourly forecast index: a check indicator, a date label colored by day type,
 * and a weather icon overlaid with the acc text. The checked state comes from
 * viewData.isCheckedFlow, which is collected as Compose state so the row recomposes whenever the
 * flow emits. Taps go straight to the caller's onClick.
 */
package jwa.or.jp.valnoria.others.contents.forecast.hours

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.getNonScaledSp
import jwa.or.jp.valnoria.others.contents.theme.WeekColors
import jwa.or.jp.valnoria.others.contents.theme.withColor
import jwa.or.jp.valnoria.others.model.data.HoursIndexViewData

@Composable
fun ForecastHoursIndexItem(
    viewData: HoursIndexViewData,
    onClick: () -> Unit
) {
    // Each new value from the flow recomposes the row, and the latest value sets both the
    // background color and the indicator's alpha.
    val isChecked by viewData.isCheckedFlow.collectAsState()
    val backgroundColor = when {
        isChecked -> colorResource(id = AppResources.ColorIds.checkedBackground)
        else -> MaterialTheme.colorScheme.surface
    }

    // remember keeps one interaction source across recompositions, and with indication set to null
    // the row shows no ripple when tapped.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .height(56.dp)
            .background(backgroundColor)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The indicator is hidden by alpha rather than removed, so its 6dp width stays reserved
        // and the date and icon do not shift when the checked state changes.
        val alpha = if (isChecked) 1f else 0f
        Image(
            modifier = Modifier
                .width(6.dp)
                .height(16.dp)
                .alpha(alpha)
                .align(Alignment.CenterVertically),
            painter = painterResource(id = AppResources.DrawableIds.checkedIndicator),
            contentDescription = null
        )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Order matters: the holiday flag is checked before the weekday, so a holiday on a
            // weekend still gets the holiday color. Only the two exact weekend strings get weekend
            // colors, and any other value falls back to onSurface.
            val dateColor = when {
                viewData.isHolyDay -> WeekColors.holyDay
                viewData.dayOfWeek == "土" -> WeekColors.saturday
                viewData.dayOfWeek == "日" -> WeekColors.sunday
                else -> MaterialTheme.colorScheme.onSurface
            }
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 4.dp, top = 4.dp, end = 2.dp),
                text = viewData.date,
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium.withColor(dateColor).copy(fontSize= MaterialTheme.typography.labelMedium.fontSize.getNonScaledSp())
            )
            //iconImage
            run weather@{
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 4.dp, end = 8.dp),
                    contentAlignment = Alignment.TopStart) {
                    // A weatherIconId of 0 is treated as no icon and replaced with the placeholder
                    // drawable, because 0 is not a valid resource id for painterResource.
                    val iconResId = when (val resId = viewData.weatherIconId) {
                        0 -> AppResources.DrawableIds.weatherIconNone
                        else -> resId
                    }
                    // The icon is centered in the box while the acc text sits at the bottom-end
                    // corner, so the text overlays the icon's lower right instead of taking its
                    // own line.
                    Image(
                        modifier = Modifier
                            .size(30.dp)
                            .align(Alignment.Center),
                        painter = painterResource(id = iconResId),
                        contentDescription = null
                    )
                    // acc
                    Text(
                        modifier = Modifier.align(Alignment.BottomEnd),
                        text = viewData.acc,
                        style = MaterialTheme.typography.labelMedium.withColor()
                    )
                }
            }
        }
    }
}
