/*
 * Renders the Compose pieces of the earthquake screen from an EarthquakeItemViewData: a compact
 * tappable list row with a fixed-size thumbnail, a larger tappable top card with a full-width 4:3
 * image and a headline, an ad banner slot, and a thin divider. Both cards read the same
 * earthquakeEntry fields (centerName, magnitude, forecastComment, image). They also resolve the
 * maximum-intensity icon the same way, from a drawable name carried in the view data. The only
 * state held here is a remembered icon id. Taps go to the caller's onClick, and the ad view
 * reaches the caller through onAdViewCreated, which is wired to AppAdView's onAdViewAttached.
 */
package jwa.or.jp.valnoria.others.contents.earthquake

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.base.AppAdView
import jwa.or.jp.valnoria.others.contents.base.horizontalMargin8
import jwa.or.jp.valnoria.others.contents.base.verticalMargin16
import jwa.or.jp.valnoria.others.contents.base.verticalMargin8
import jwa.or.jp.valnoria.others.contents.theme.withTextColor
import jwa.or.jp.valnoria.others.model.data.EarthquakeItemViewData
import text.util.TextUtils2

/**
 * Draws a full-width 1dp rule in the theme's outline color; it takes no parameters, so every
 * divider drawn by it looks the same.
 */
@Composable
fun Divider() {
    Box(
        Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(MaterialTheme.colorScheme.outline)
    )
}

/**
 * List row for one earthquake, with a text column on the left and a 120x90dp thumbnail on the
 * right. The column is weighted 1f, so it gets whatever width is left after the 16dp padding on
 * both sides, the 8dp gap and the thumbnail; on a 360dp-wide row that is 360 - 32 - 8 - 120 =
 * 200dp.
 */
@Composable
fun EarthquakeItemCard(viewData: EarthquakeItemViewData, onClick: () -> Unit) {
    // clickable sits on the outer Box while the 16dp padding is on the inner Row, so a tap
    // anywhere in the padded area, not only on the text, triggers onClick.
    Box(modifier = Modifier
        .background(MaterialTheme.colorScheme.surface)
        .fillMaxWidth()
        .clickable(onClick = onClick)) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Occurrence-time row: a fixed label followed by outbreakDatetime exactly as
                // stored, with no formatting here.
                Row(verticalAlignment = Alignment.Top) {
                    Text(
                        text = "発生日時：",
                        style = MaterialTheme.typography.bodyLarge.withTextColor()
                    )
                    horizontalMargin8()
                    Text(
                        text = viewData.earthquakeEntry.outbreakDatetime,
                        style = MaterialTheme.typography.bodyLarge.withTextColor()
                    )
                }
                Row(verticalAlignment = Alignment.Top) {
                    Text(
                        text = "震源地　：",
                        style = MaterialTheme.typography.bodyLarge.withTextColor()
                    )
                    horizontalMargin8()
                    Text(
                        text = viewData.earthquakeEntry.centerName,
                        style = MaterialTheme.typography.bodyLarge.withTextColor()
                    )
                }
                // Centered vertically so the 16dp icon lines up with the middle of the label and
                // magnitude text rather than with their top edges.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = "最大震度：",
                        style = MaterialTheme.typography.bodyLarge.withTextColor(),
                        modifier = Modifier.padding(end = 2.dp)
                    )
                    horizontalMargin8()
                    // The remember block has no keys, so the id is worked out once for this slot
                    // in the composition and reused on later recompositions; getIdentifier looks
                    // the name up among this package's drawables at runtime.
                    val context = LocalContext.current
                    // Resolve the icon by its drawable name, falling back to the default icon
                    val maxLevelIconId = remember {
                        if (viewData.maxLevelIconName != null) {
                            context.resources.getIdentifier(
                                viewData.maxLevelIconName,
                                "drawable",
                                context.packageName
                            )
                        } else R.drawable.max_level_icon_default
                    }
                    Image(
                        painter = painterResource(id = maxLevelIconId),
                        contentDescription = null,
                        modifier = Modifier
                            .size(16.dp)
                            .background(MaterialTheme.colorScheme.surface)
                    )
                    horizontalMargin8()
                    Text(
                        text = viewData.earthquakeEntry.magnitude,
                        style = MaterialTheme.typography.bodyLarge.withTextColor()
                    )
                }
                verticalMargin8()
                // The forecast comment is capped at two lines so a long comment cannot stretch the
                // row; the top card shows it in full.
                Text(
                    text = viewData.earthquakeEntry.forecastComment,
                    style = MaterialTheme.typography.bodyMedium.withTextColor(),
                    maxLines = 2
                )
            }
            horizontalMargin8()
            // Modifier order matters here: background and the 1dp border cover the full 120x90
            // box, then padding(1.dp) insets the image so it fills only the inside and leaves the
            // border visible.
            Box(
                modifier = Modifier
                    .width(120.dp)
                    .height(90.dp)
                    .background(MaterialTheme.colorScheme.surfaceVariant)
                    .border(1.dp, MaterialTheme.colorScheme.outline)
                    .padding(1.dp),
                contentAlignment = Alignment.TopStart
            ) {
                AsyncImage(
                    model = viewData.earthquakeEntry.image,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }
}

/**
 * Ad slot: a centered AppAdView with its unit id from the earthquake_ad_unit_id string resource,
 * limited to the standard banner size and given a fixed 100dp height; the caller's callback is
 * passed on as onAdViewAttached.
 */
@Composable
fun EarthquakeAdDfpItem(onAdViewCreated: (adView: AdManagerAdView) -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        AppAdView(
            unitId = stringResource(id = R.string.earthquake_ad_unit_id),
            applyAdSizes = {
                it.setAdSizes(AdSize.BANNER)
            },
            modifier = Modifier.height(100.dp),
            onAdViewAttached = onAdViewCreated
        )
    }
}

@Composable
fun EarthquakeTopCard(viewData: EarthquakeItemViewData, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface)
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // No width is given, so the image spans the column's content width and aspectRatio sets
        // its height to three quarters of that. A 360dp card leaves 328dp after padding, which
        // gives about 246dp of height. surfaceVariant shows through any area the image does not
        // cover.
        AsyncImage(
            model = viewData.earthquakeEntry.image,
            contentDescription = null,
            modifier = Modifier
                .aspectRatio(4f / 3f)
                .background(MaterialTheme.colorScheme.surfaceVariant)
        )
        verticalMargin16()
        // Normalize the full-width space between quoted parts before decoding the headline
        Text(
            text = TextUtils2.unescapeHtml(
                viewData.earthquakeEntry.headlineText.replace("&quot;　&quot;", "&quot; &quot;")
                    .trim()
            ),
            style = MaterialTheme.typography.titleMedium.withTextColor()
        )
        verticalMargin8()
        Row(verticalAlignment = Alignment.Top) {
            Text(
                text = "震源地　：",
                style = MaterialTheme.typography.bodyLarge.withTextColor()
            )
            horizontalMargin8()
            Text(
                text = viewData.earthquakeEntry.centerName,
                style = MaterialTheme.typography.bodyLarge.withTextColor()
            )
            horizontalMargin8()
        }
        // Same icon-and-magnitude row as in the list card, with its own remembered icon lookup
        // held for this card's slot.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "最大震度：",
                style = MaterialTheme.typography.bodyLarge.withTextColor()
            )
            horizontalMargin8()
            val context = LocalContext.current
            // Resolve the icon by its drawable name, falling back to the default icon
            val maxLevelIconId = remember {
                if (viewData.maxLevelIconName != null) {
                    context.resources.getIdentifier(
                        viewData.maxLevelIconName,
                        "drawable",
                        context.packageName
                    )
                } else R.drawable.max_level_icon_default
            }
            Image(
                painter = painterResource(id = maxLevelIconId),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .background(MaterialTheme.colorScheme.surface)
            )
            horizontalMargin8()
            Text(
                text = viewData.earthquakeEntry.magnitude,
                style = MaterialTheme.typography.bodyLarge.withTextColor()
            )
            horizontalMargin8()
        }
        // The 8dp top padding separates the comment from the intensity row; bodyLarge is used
        // here, where the list row uses bodyMedium.
        Text(
            text = viewData.earthquakeEntry.forecastComment,
            modifier = Modifier.padding(top = 8.dp),
            style = MaterialTheme.typography.bodyLarge.withTextColor()
        )
    }
}
