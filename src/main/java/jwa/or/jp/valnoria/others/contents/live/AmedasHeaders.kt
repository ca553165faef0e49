/*
 * Compose pieces for a live weather screen: a row of three tappable radar images, small labels,
 * and a panel of recent observations beside today's highest and lowest temperatures. All values
 * arrive as ready-made strings in the LiveUiModel.RecentEntries models, so these functions only
 * lay text out and never parse or convert numbers. ItemLiveRecentEntries builds the panel from
 * four RecentEntryItem calls and one ItemRecentEntryExtreme call. Taps on radar images go out
 * through a callback carrying an eRadarImageType, and the caller decides what happens next. Text
 * styles come from MaterialTheme typography with withColor applied.
 */
package jwa.or.jp.valnoria.others.contents.live

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import jwa.or.jp.valnoria.others.AppResources.DrawableIds
import jwa.or.jp.valnoria.others.contents.base.getNonScaledSp
import jwa.or.jp.valnoria.others.contents.base.horizontalMargin
import jwa.or.jp.valnoria.others.contents.base.horizontalMargin8
import jwa.or.jp.valnoria.others.contents.base.verticalMargin
import jwa.or.jp.valnoria.others.contents.theme.withColor

/**
 * Temperature strings already include their unit, because ItemRecentEntryExtreme prints them
 * exactly as given.
 */
val sampleExtreme = LiveUiModel.RecentEntries.ExtremeUiModel(
    maxTemperature = "20.3℃",
    maxTemperatureRecordTime = "13:44",
    minTemperature = "14.9℃",
    minTemperatureRecordTime = "04:37"
)

/**
 * In RecentEntryItem, daylightHoursSuffix is drawn right after daylightHours, windDirection
 * becomes the wind item's small title, and windSpeed becomes its large body text.
 */
val sampleRecent = LiveUiModel.RecentEntries.RecentUiModel(
    temperature = "99.9",
    daylightHours = "54",
    daylightHoursSuffix = "分",
    windSpeed = "南東",
    windDirection = "2.0",
    precipitation = "0.0"
)

@Composable
fun ItemLiveAmedasLabel(text: String) {
    Text(text = text,
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 3.dp),
        style = MaterialTheme.typography.labelLarge.withColor(),
    )
}

/**
 * The three URLs are only handed to Coil's AsyncImage, which loads them itself; this function
 * keeps no state and only tells the caller which image was tapped.
 */
@Composable
internal fun ItemLiveRadarImages(japanImageUrl: String, areaImageUrl: String, prefImageUrl: String, onClickListener: (TenkijpLivedViewModel.eRadarImageType) -> Unit) = Row(
    modifier = Modifier.fillMaxWidth().padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 0.dp),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.Top,
) {
    // Each image has weight 1f, so the three share equally the width left after the row padding
    // and the two horizontalMargin calls.
    AsyncImage(
        modifier = Modifier
            .weight(1f)
            .clickable{
                // Each clickable sends its own enum constant, so one callback can tell the three
                // images apart.
                onClickListener(TenkijpLivedViewModel.eRadarImageType.Japan)
            },
        model = japanImageUrl,
        contentDescription = null,
    )
    horizontalMargin(10.dp)
    AsyncImage(
        modifier = Modifier
            .weight(1f)
            .clickable{
                onClickListener(TenkijpLivedViewModel.eRadarImageType.Area)
            },
        model = areaImageUrl,
        contentDescription = null,
    )
    horizontalMargin(10.dp)
    AsyncImage(
        modifier = Modifier
            .weight(1f)
            .clickable{
                onClickListener(TenkijpLivedViewModel.eRadarImageType.Pref)
            },
        model = prefImageUrl,
        contentDescription = null,
    )
}

@Composable
fun ItemLiveRadarPublishedDateLabel(text: String) {
    // fillMaxWidth is needed for TextAlign.End to move the date to the right edge; a wrap-content
    // Text would have no spare room to align within.
    Text(text = text,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 3.dp),
        textAlign = TextAlign.End,
        style = MaterialTheme.typography.labelMedium.withColor(),
    )
}

/**
 * Two equal-width halves: observation items on the left and today's record box on the right,
 * centred against each other vertically.
 */
@Composable
fun ItemLiveRecentEntries(recent: LiveUiModel.RecentEntries.RecentUiModel, extreme: LiveUiModel.RecentEntries.ExtremeUiModel) = Row(
    modifier = Modifier.fillMaxWidth().padding(start = 10.dp, top = 2.dp, end = 10.dp, bottom = 0.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
) {
    // Both outer Columns have weight 1f, so they split the inner width evenly: a 400dp row minus
    // 20dp of horizontal padding gives each half 190dp, whatever the text length.
    Column(
        modifier = Modifier.weight(1f), // 幅を合わせる
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Nested Row of two Columns forms a 2×2 grid, with temperature and daylight on the left
        // and wind and precipitation on the right.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // 気温
                RecentEntryItem(DrawableIds.temperatureIcon,
                    "気温",
                    recent.temperature,
                    colorFilter = ColorFilter.tint(Color(0xFFF59008))
                )
                // verticalMargin separates the two stacked items in each grid column.
                verticalMargin()
                // 日照
                RecentEntryItem(DrawableIds.daylightIcon,
                    "日照(1時間)",
                    recent.daylightHours,
                    recent.daylightHoursSuffix,
                    colorFilter = ColorFilter.tint(Color(0xFFF5C40E))
                )
            }
            // This column starts 12dp in so its icons do not touch the first column; here the wind
            // item passes recent.windDirection as the title instead of a fixed label.
            Column(
                modifier = Modifier.padding(start = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // 風向・風速
                RecentEntryItem(DrawableIds.windIcon,
                    recent.windDirection,
                    recent.windSpeed,
                    colorFilter = ColorFilter.tint(Color(0xFF36BF57))
                )
                verticalMargin()
                // 時間降水量
                RecentEntryItem(DrawableIds.precipitationIcon,
                    "時間降水量",
                    recent.precipitation,
                    colorFilter = ColorFilter.tint(Color(0xFF0A76F4))
                )
            }
        }
    }
    // The record box fills this half because ItemRecentEntryExtreme applies fillMaxWidth itself.
    Column(
        modifier = Modifier.weight(1f), // weightで幅を合わせる
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ItemRecentEntryExtreme(extreme)
    }
}

/**
 * background is applied before padding, so the surfaceVariant fill covers the 4dp padding as well;
 * the icon tint uses onSurface so it contrasts with that fill.
 */
@Composable
fun ItemRecentEntryExtreme(extreme: LiveUiModel.RecentEntries.ExtremeUiModel) = Column(
    modifier = Modifier.background(MaterialTheme.colorScheme.surfaceVariant).padding(4.dp).fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    // 今日の記録
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Image(
            modifier = Modifier.size(11.dp),
            painter = painterResource(id = DrawableIds.recordIcon),
            contentDescription = null,
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface),
        )
        horizontalMargin(2.dp)
        Text(text = "今日の記録",
            style = MaterialTheme.typography.labelMedium.withColor(),
        )
    }
    // 最高気温
    Text(text = "最高",
        modifier = Modifier.padding(start = 4.dp),
        style = MaterialTheme.typography.labelMedium.withColor(),
    )
    // The maximum and minimum rows each pair a large value with its recording time; they are
    // start-padded by 4dp and 12dp respectively.
    Row(
        modifier = Modifier.padding(start = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) with TextAlign.End makes the temperature take the remaining row width and sit
        // right-aligned next to its time.
        Text(text = extreme.maxTemperature,
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.labelLarge.withColor().copy(
                fontSize = 20.sp,
                fontWeight = FontWeight.Light,
                fontFamily = FontFamily.SansSerif,
            ),
        )
        horizontalMargin(2.dp)
        // The Row aligns children to the top, but the time overrides this with Alignment.Bottom so
        // the small text sits near the foot of the 20sp value; its size is passed through
        // getNonScaledSp.
        Text(text = extreme.maxTemperatureRecordTime,
            modifier = Modifier.align(Alignment.Bottom).padding(bottom = 2.dp),
            style = MaterialTheme.typography.titleSmall.withColor().copy(fontSize = MaterialTheme.typography.titleSmall.fontSize.getNonScaledSp()),
        )
        // horizontalMargin8 leaves a trailing gap after the time in this row.
        horizontalMargin8()
    }
    // 最低気温
    Text(text = "最低",
        modifier = Modifier.padding(start = 4.dp),
        style = MaterialTheme.typography.labelMedium.withColor(),
    )
    Row(
        modifier = Modifier.padding(start = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(text = extreme.minTemperature,
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.labelLarge.withColor().copy(
                fontSize = 20.sp,
                fontWeight = FontWeight.Light,
                fontFamily = FontFamily.SansSerif,
            ),
        )
        horizontalMargin(2.dp)
        // Same bottom alignment as the maximum time, so both record rows line up the same way.
        Text(text = extreme.minTemperatureRecordTime,
            modifier = Modifier.align(Alignment.Bottom).padding(bottom = 2.dp),
            style = MaterialTheme.typography.titleSmall.withColor().copy(fontSize = MaterialTheme.typography.titleSmall.fontSize.getNonScaledSp()),
        )
        horizontalMargin8()
    }
}

/**
 * One observation item: a small tinted icon and title on top, then the value in large light
 * sans-serif text with an optional suffix. The caller supplies colorFilter to set the icon colour;
 * contentDescription is null, so accessibility services skip the icon.
 */
@Composable
fun RecentEntryItem(@DrawableRes iconRes: Int,
                    title: String,
                    body: String,
                    suffix: String? = null,
                    colorFilter: ColorFilter,
) = Column(
    modifier = Modifier.wrapContentSize(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Image(
            modifier = Modifier.size(11.dp),
            painter = painterResource(id = iconRes),
            contentDescription = null,
            colorFilter = colorFilter,
        )
        horizontalMargin(2.dp)
        Text(text = title,
            style = MaterialTheme.typography.labelMedium.withColor(),
        )
    }
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The 16dp start padding indents the value past the 11dp icon and the 2dp gap above it, so
        // it lines up under the title.
        Text(text = body,
            modifier = Modifier.padding(start = 16.dp),
            style = MaterialTheme.typography.labelLarge.withColor().copy(
                fontSize = 20.sp,
                fontWeight = FontWeight.Light,
                fontFamily = FontFamily.SansSerif,
            ),
        )
        // The suffix is drawn only when it is non-null; in this file only the daylight item passes
        // one, so the other three items show the value alone.
        suffix?.let {
            Text(text = suffix,
                style = MaterialTheme.typography.titleMedium.withColor(),
            )
        }
    }
}
