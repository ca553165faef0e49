/*
 * Lays out the pieces of a forecast reading list: an ad slot, a compact reading row and a larger
 * top reading card. The two reading composables take a ReadingEntryDataV2 plus a click callback
 * and share the same background, click area, bold title and date text. They differ in image
 * handling and type sizes. The ad composable hands the created AdManagerAdView back to the caller
 * through onAdViewCreated, and none of these composables hold state.
 */
package jwa.or.jp.valnoria.others.contents.forecast.reading.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.AppAdView
import jwa.or.jp.valnoria.others.contents.theme.labelStyle
import jwa.or.jp.valnoria.others.contents.theme.titleStyle
import jwa.or.jp.valnoria.others.model.data.ReadingEntryDataV2

@Composable
fun ForecastReadingAdDfpFluidItem(
    onAdViewCreated: (AdManagerAdView) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        // Arguments are positional: the reading ad unit id, a setup lambda that gives the view the
        // fluid ad size, a fixed 110 dp height and the caller's creation callback.
        AppAdView(
            stringResource(AppResources.StringIds.readingAdUnitId),
            { it.setAdSizes(AdSize.FLUID) },
            Modifier.height(110.dp),
            onAdViewCreated,
        )
    }
}

@Composable
fun ForecastReadingItem(viewData: ReadingEntryDataV2, onClick: () -> Unit) {
    // clickable comes before padding, so the 8 dp padding is part of the tap target and sits
    // inside the background.
    Row(
        modifier = Modifier
            .background(colorResource(AppResources.ColorIds.readingItemBackground))
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // An empty image string drops both the thumbnail and its spacer, so the text column starts
        // at the row's left edge.
        if (viewData.image.isNotEmpty()) {
            // Only upper bounds are set, and the image's fillMaxSize expands to them. With enough
            // row width the thumbnail is 120 by 90 dp, a 4:3 box. Crop trims images of any other
            // ratio to fill it.
            Box(
                modifier = Modifier
                    .widthIn(max = 120.dp)
                    .heightIn(max = 90.dp)
                    .background(MaterialTheme.colorScheme.surfaceVariant),
                contentAlignment = Alignment.TopStart,
            ) {
                AsyncImage(
                    model = viewData.image,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
            // Inside a Row this spacer acts as a 16 dp horizontal gap between the thumbnail and
            // the text.
            Spacer(Modifier.size(16.dp))
        }
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = viewData.title,
                modifier = Modifier.fillMaxWidth(),
                fontWeight = FontWeight.Bold,
                style = titleStyle(MaterialTheme.typography.titleSmall),
            )
            Spacer(Modifier.size(4.dp))
            // The date line is cut with an ellipsis after three lines, while the title above has
            // no line limit.
            Text(
                text = viewData.publicDatetime,
                modifier = Modifier.fillMaxWidth(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = labelStyle(MaterialTheme.typography.labelSmall),
            )
        }
    }
}

@Composable
fun ForecastReadingTopItem(viewData: ReadingEntryDataV2, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .background(colorResource(AppResources.ColorIds.readingItemBackground))
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(8.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        // Unlike the compact row, this image is drawn without an empty check. Its height comes
        // from the column width at 4:3, so a 360 dp wide card gets a 270 dp tall image. With the
        // default Fit scaling, any uncovered area shows the surfaceVariant background.
        AsyncImage(
            model = viewData.image,
            contentDescription = null,
            modifier = Modifier
                .aspectRatio(4f / 3f)
                .background(MaterialTheme.colorScheme.surfaceVariant),
        )
        Spacer(Modifier.size(16.dp))
        // Uses titleMedium, one step up from the titleSmall used in the compact row.
        Text(
            text = viewData.title,
            modifier = Modifier.fillMaxWidth(),
            fontWeight = FontWeight.Bold,
            style = titleStyle(MaterialTheme.typography.titleMedium),
        )
        Spacer(Modifier.size(4.dp))
        // labelLarge makes the date text larger here than the labelSmall used in the compact row.
        Text(
            text = viewData.publicDatetime,
            modifier = Modifier.fillMaxWidth(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = labelStyle(MaterialTheme.typography.labelLarge),
        )
    }
}
