/*
 * Renders two narrow marker columns for the today/tomorrow hourly forecast row, one for sunrise
 * and one for sunset, each driven by a single view-data object from DaysForecastViewModel. All
 * colors come from three flags on that object: isCurrent fills the column background, isPast greys
 * out the time text, divider, icon and caption, and isToday gives the divider the theme's primary
 * color. Both functions stack the same parts top to bottom with fixed heights: time text, 2dp
 * margin, divider, icon, 56dp gap, then caption. A layout change made to one function has to be
 * repeated in the other to keep the two columns matching.
 */
package jwa.or.jp.valnoria.others.contents.forecast.hours.todaytomorrow

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.getNonScaledSp
import jwa.or.jp.valnoria.others.contents.base.verticalMargin
import jwa.or.jp.valnoria.others.contents.forecast.daysforecast.DaysForecastViewModel
import jwa.or.jp.valnoria.others.contents.theme.AppPalette
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.TextStyles

/**
 * Draws the sunrise column. When sunriseTime is null, the time row shows an empty string but keeps
 * its 14dp height, so the divider and icon below stay at the same vertical position.
 */
@Composable
fun ForecastTodayTomorrowHoursSunriseItem(
    viewData: DaysForecastViewModel.SunriseItemViewData,
    visible: Boolean,
) {
    // The width is fixed at 35dp. Only isCurrent changes the background; otherwise Transparent
    // lets the parent row's background show through.
    Column(
        modifier = Modifier
            .padding(vertical = 4.dp)
            .width(35.dp)
            .background(if (viewData.isCurrent) AppTheme.colors.currentItemBackground() else Color.Transparent),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Starts from the muted labelMedium style and replaces only color and size. Past items
        // keep the muted color, while all others take the color of the regular labelMedium style.
        // The size is passed through getNonScaledSp rather than used directly.
        Text(
            text = viewData.sunriseTime ?: "",
            style = TextStyles.muted(MaterialTheme.typography.labelMedium)
                .copy(
                    color = if (viewData.isPast)
                        TextStyles.muted(MaterialTheme.typography.labelMedium).color
                    else
                        TextStyles.regular(MaterialTheme.typography.labelMedium).color,
                    fontSize = getNonScaledSp(11.sp)
                ),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .height(14.dp)
        )

        verticalMargin(2.dp)

        // The branches are tested in order, so isPast wins over isToday. A past item from today
        // gets the pastItem color, not primary. An item that is neither past nor today, such as
        // one for tomorrow, falls through to dividerColor().
        Divider(
            thickness = 2.dp,
            color = if (viewData.isPast)
                colorResource(id = AppResources.ColorIds.pastItem)
            else if (viewData.isToday)
                MaterialTheme.colorScheme.primary
            else
                AppTheme.colors.dividerColor()
        )

        // FillHeight scales the icon to fill the 30dp height. When the item is past, the tint
        // paints the whole drawable in pastItem; a null filter leaves the drawable's own colors.
        Image(
            painter = painterResource(id = AppResources.DrawableIds.sunriseIcon),
            contentDescription = null,
            modifier = Modifier
                .height(30.dp),
            contentScale = ContentScale.FillHeight,
            colorFilter =
            if (viewData.isPast)
                ColorFilter.tint(
                    colorResource(
                        id = AppResources.ColorIds.pastItem
                    )
                )
            else
                null
        )

        // size also requests a width of 56dp, but the 35dp column constraint caps it. In effect
        // this adds only a 56dp vertical gap above the caption.
        Spacer(modifier = Modifier.size(56.dp))

        // The 18dp box centers the caption vertically. When not past, the caption uses
        // AppPalette.labelText, not the regular color used by the time text above.
        Box(
            modifier = Modifier
                .height(18.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "日の出",
                style = TextStyles.muted(MaterialTheme.typography.labelMedium)
                    .copy(
                        color = if (viewData.isPast)
                            TextStyles.muted(MaterialTheme.typography.labelMedium).color
                        else
                            AppPalette.labelText,
                        fontSize = getNonScaledSp(11.sp)
                    ),
                textAlign = TextAlign.Center
            )
        }

        AnimatedVisibility(
            visible = visible
        ) {

        }
    }
}

/**
 * Sunset counterpart of the sunrise column. It differs only in reading sunsetTime, loading the
 * sunset icon and showing the sunset caption.
 */
@Composable
fun ForecastTodayTomorrowHoursSunsetItem(
    viewData: DaysForecastViewModel.SunsetItemViewData,
    visible: Boolean,
) {
    Column(
        modifier = Modifier
            .padding(vertical = 4.dp)
            .width(35.dp)
            .background(if (viewData.isCurrent) AppTheme.colors.currentItemBackground() else Color.Transparent),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Text(
            text = viewData.sunsetTime ?: "",
            style = TextStyles.muted(MaterialTheme.typography.labelMedium)
                .copy(
                    color = if (viewData.isPast)
                        TextStyles.muted(MaterialTheme.typography.labelMedium).color
                    else
                        TextStyles.regular(MaterialTheme.typography.labelMedium).color,
                    fontSize = getNonScaledSp(11.sp)
                ),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .height(14.dp)
        )

        verticalMargin(2.dp)

        Divider(
            thickness = 2.dp,
            color = if (viewData.isPast)
                colorResource(id = AppResources.ColorIds.pastItem)
            else if (viewData.isToday)
                MaterialTheme.colorScheme.primary
            else
                AppTheme.colors.dividerColor()
        )

        // Unlike the sunrise icon, no contentScale is given here, so Image's default Fit applies
        // within the 30dp height.
        Image(
            painter = painterResource(id = AppResources.DrawableIds.sunsetIcon),
            contentDescription = null,
            modifier = Modifier
                .height(30.dp),
            colorFilter =
            if (viewData.isPast)
                ColorFilter.tint(
                    colorResource(
                        id = AppResources.ColorIds.pastItem
                    ),
                )
            else
                null
        )

        Spacer(modifier = Modifier.size(56.dp))

        Box(
            modifier = Modifier
                .height(18.dp),
            contentAlignment = Alignment.Center
        ) {
            // Fixed caption for sunset. It follows the same past/label color rule as the sunrise
            // caption.
            Text(
                text = "日の入",
                style = TextStyles.muted(MaterialTheme.typography.labelMedium)
                    .copy(
                        color = if (viewData.isPast)
                            TextStyles.muted(MaterialTheme.typography.labelMedium).color
                        else
                            AppPalette.labelText,
                        fontSize = getNonScaledSp(11.sp)
                    ),
                textAlign = TextAlign.Center
            )
        }

        AnimatedVisibility(
            visible = visible
        ) {

        }
    }
}
