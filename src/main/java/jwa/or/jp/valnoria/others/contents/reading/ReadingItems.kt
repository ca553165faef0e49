/*
 * Renders reading-feed entries as Compose rows: a large card with a full-width picture, a compact
 * row with an optional side thumbnail, and a centred ad slot. Both content items read the same
 * fields of DaysReadingViewData (image URL, title, summary, icon and icon text). Each item
 * forwards taps anywhere on its padded surface to the caller's onClick. The ad item hands the
 * AdManagerAdView created by AppAdView to the caller through onAdViewCreated.
 */
package jwa.or.jp.valnoria.others.contents.reading

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.ripple
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView

import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.base.AppAdView
import jwa.or.jp.valnoria.others.contents.base.HMargin16
import jwa.or.jp.valnoria.others.contents.base.HMargin8
import jwa.or.jp.valnoria.others.contents.base.VMargin8
import jwa.or.jp.valnoria.others.contents.theme.primaryText
import jwa.or.jp.valnoria.others.contents.theme.secondaryText
import jwa.or.jp.valnoria.others.model.data.DaysReadingViewData

/**
 * Large card variant. It always lays out the image area, even when imageUrl is empty, whereas
 * ReadingItem drops its thumbnail in that case. The title has no line limit, while the summary is
 * cut to three lines with an ellipsis.
 */
@Composable
fun ReadingTopItem(viewData: DaysReadingViewData, onClick: () -> Unit) {
    // remember keeps one MutableInteractionSource for this item across recompositions, so the
    // press state tracked by clickable is not reset. ripple() is the Material 3 indication drawn
    // from that source.
    val indication = ripple()
    val interactionSource = remember { MutableInteractionSource() }

    // Modifier order matters here. Background and clickable come before padding, so the whole
    // card, including its 16dp inner margin, is the touch target and shows the ripple.
    Box(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface)
            .fillMaxWidth()
            .clickable(
                onClick = onClick,
                interactionSource = interactionSource,
                indication = indication)
            .padding(16.dp),
        contentAlignment = Alignment.TopStart)
    {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The image has no fixed size. aspectRatio derives its height from the width it gets,
            // so 320dp of width gives 240dp of height. surfaceVariant shows behind it while
            // nothing is drawn. The 1dp padding after the 1dp border keeps the picture inside the
            // outline.
            AsyncImage(
                model = viewData.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .aspectRatio(4f / 3f)
                    .background(MaterialTheme.colorScheme.surfaceVariant)
                    .border(1.dp, MaterialTheme.colorScheme.outline)
                    .padding(1.dp)
            )

            VMargin8()

            Text(text = viewData.title,
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.titleMedium.primaryText())

            VMargin8()

            Text(
                text = viewData.summary,
                modifier = Modifier.fillMaxWidth(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = MaterialTheme.typography.bodyMedium.secondaryText()
            )

            VMargin8()

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically) {
                // iconId is used as a drawable resource id. The tint recolours the 12dp icon to
                // onSurfaceVariant so it sits with the secondary-styled label next to it.
                Image(
                    painter = painterResource(id = viewData.iconId),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurfaceVariant))
                HMargin8()
                Text(viewData.iconText, style = MaterialTheme.typography.labelLarge.secondaryText())
            }
        }
    }
}

/**
 * Compact variant. It shows the same text stack as ReadingTopItem, but with titleSmall for the
 * title and an optional thumbnail to its left.
 */
@Composable
fun ReadingItem(viewData: DaysReadingViewData, onClick: () -> Unit) {
    val indication = ripple()
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface)
            .fillMaxWidth()
            .clickable(
                onClick = onClick,
                interactionSource = interactionSource,
                indication = indication)
            .padding(16.dp),
        contentAlignment = Alignment.TopStart)
    {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // The thumbnail is shown only when an image URL is present
            if (viewData.imageUrl.isNotEmpty())
            {
                // The thumbnail is capped at 120x90dp, the same 4:3 proportion as the top card.
                // With the 1dp border and 1dp padding, the image gets at most 118x88dp. Crop fills
                // that area and trims whatever overflows.
                Box(modifier = Modifier
                        .widthIn(max = 120.dp)
                        .heightIn(max = 90.dp)
                        .background(MaterialTheme.colorScheme.surfaceVariant)
                        .border(1.dp, MaterialTheme.colorScheme.outline)
                        .padding(1.dp),
                    contentAlignment = Alignment.TopStart)
                {
                    AsyncImage(
                        model = viewData.imageUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }

                // This spacer is inside the if, so when the thumbnail is omitted the text column
                // starts right at the card's 16dp padding, with no gap.
                HMargin16()
            }

            // The Row places the text column after the thumbnail. Its fillMaxWidth texts take the
            // width left over once the thumbnail and spacer are measured.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Text(text = viewData.title,
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.titleSmall.primaryText())

                VMargin8()

                Text(
                    text = viewData.summary,
                    modifier = Modifier.fillMaxWidth(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = MaterialTheme.typography.bodyMedium.secondaryText()
                )

                VMargin8()

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painter = painterResource(id = viewData.iconId),
                        contentDescription = null,
                        modifier = Modifier.size(12.dp),
                        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurfaceVariant))
                    HMargin8()
                    Text(viewData.iconText, style = MaterialTheme.typography.labelLarge.secondaryText())
                }
            }
        }
    }
}

/**
 * Centres an ad slot in a full-width box. AppAdView is given the ad unit string from resources, a
 * setup lambda for the view, a fixed 110dp height, and the caller's callback.
 */
@Composable
fun ReadingAdDfpFluidItem(onAdViewCreated: (AdManagerAdView) -> Unit)
{
    Box(modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.Center)
    {
        AppAdView(
            stringResource(id = R.string.google_dfp_reading_native_ads),
            {
                // The lambda receives the AdManagerAdView as it and sets FLUID as its only ad
                // size. The slot's height in the list stays fixed by the 110dp modifier.
                it.setAdSizes(AdSize.FLUID)
            },
            Modifier.height(110.dp),
            onAdViewCreated)
    }
}
