/*
 * Builds the Jetpack Compose cards that list reading entries on the days-forecast screen.
 * DaysReadingForecasterDiaryCard shows up to four entries, then a Google Ad Manager banner, then
 * up to two more entries, and finally an in-house ad read from the view model's state.
 * DaysReadingSupplCard lists every entry and shows no ads. Both draw each row with
 * DaysReadingCard, and InHouseAdsCard copies that row layout for ad data. The banner view is kept
 * in the view model per tab: it is looked up first, built and loaded only when missing while ads
 * are on, and reset and destroyed when the card leaves composition.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.AppCard
import jwa.or.jp.valnoria.others.contents.base.AppTextNoPaddingButton
import jwa.or.jp.valnoria.others.contents.base.MarginSize
import jwa.or.jp.valnoria.others.contents.forecast.ForecastPointType
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.TextStyles
import jwa.or.jp.valnoria.others.model.data.InHouseAdsViewData
import jwa.or.jp.valnoria.others.model.data.ReadingEntryDataV2

/**
 * Draws one clickable row: an 80dp square image on the left, with the title and publication time
 * stacked to its right. A tap hands the whole entry back through onClick.
 */
@Composable
internal fun DaysReadingCard(entry: ReadingEntryDataV2, onClick: (entry: ReadingEntryDataV2) -> Unit){
    // The zero corner radius and the zero elevation below make rows sit flat inside the
    // surrounding AppCard, so they don't look like separate cards.
    val shape = RoundedCornerShape(0.dp)
    val colors = CardDefaults.cardColors(
        containerColor = AppTheme.colors.cardBackground
    )

    val elevation = CardDefaults.cardElevation(
        defaultElevation = 0.dp,
    )

    Card(  modifier = Modifier.fillMaxWidth().clickable {
        onClick(entry)
    },shape = shape, colors = colors, elevation = elevation) {
        Row(
            verticalAlignment = Alignment.Top
        ) {
            // Coil loads the image asynchronously, and ContentScale.Crop fills the square without
            // distortion. The secondaryContainer background shows while the image is loading or if
            // no image arrives.
            AsyncImage(
                model = entry.image,
                contentDescription = null,
                modifier = Modifier
                    .size(80.dp)
                    .background(MaterialTheme.colorScheme.secondaryContainer),
                contentScale = ContentScale.Crop,
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp)
            ) {

                Text(
                    text = entry.title,
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyles.primaryText(style = MaterialTheme.typography.titleSmall),
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.size(4.dp))
                Text(
                    text = entry.publicDatetime, style = TextStyles.secondaryText(
                        style =
                        MaterialTheme.typography.labelMedium
                    )
                )
            }
        }
    }
}

/**
 * currentTabType is the key for the ad view stored in the view model and for the reset on dispose.
 * showAds gates both ad slots. A null list leaves only the header and, when showAds is on, the
 * ads.
 */
@Composable
fun DaysReadingForecasterDiaryCard(
    viewModel: DaysForecastViewModel,
    list: List<ReadingEntryDataV2>?,
    cardTitle: String,
    onReadingMoreClicked: () -> Unit,
    onDaysReadingItemClicked: (ReadingEntryDataV2) -> Unit,
    onInHouseAdsClick: (InHouseAdsViewData) -> Unit,
    currentTabType: ForecastPointType,
    showAds: Boolean,
    modifier: Modifier = Modifier,
) {

    // This is a var so a newly built view can replace the null, and the onDispose block below
    // reads it back.
    var adView: AdManagerAdView? = viewModel.getAdView(currentTabType)
    // A view is built only when none is stored for this tab and ads are shown. It is then passed
    // to setInfeed2AdView under the same tab key that getAdView is queried with.
    if (adView == null && showAds) {
        val newAdView = AdManagerAdView(LocalContext.current).apply {
            // generateViewId gives the view an id that is unique within the Android view
            // hierarchy.
            id = View.generateViewId()
            // The ad server may fill the slot with any of these sizes, from fluid width to a
            // 300x250 rectangle.
            setAdSizes(
                AdSize.FLUID,
                AdSize.BANNER,
                AdSize.LARGE_BANNER,
                AdSize.MEDIUM_RECTANGLE,
                AdSize(320, 180),
                AdSize(300, 250)
            )
            // stringResource can be called here because apply runs inline during composition.
            setAdUnitId(stringResource(id = AppResources.StringIds.daysReadingAdUnitId))
        }
        // Loading is requested right after creation, before AndroidView below attaches the view to
        // the layout.
        viewModel.loadGamInfeed2(
            emptyList(),
            newAdView,
            currentTabType
        )
        adView = newAdView

        viewModel.setInfeed2AdView(currentTabType, newAdView)
    }

    // With Unit as the key, the effect is set up once and torn down only when the card leaves
    // composition. A later change of currentTabType does not restart it, so onDispose uses the tab
    // and view captured on the first composition.
    DisposableEffect(key1 = Unit) {
        onDispose {
            // The stored ad state for the tab is reset first, and the view is then destroyed to
            // release its ad resources.
            viewModel.resetInfeed2Ad(currentTabType)
            adView?.destroy()
            adView = null
        }
    }


    AppCard(
        modifier = modifier.then(Modifier.fillMaxWidth()),
        defaultElevation = AppTheme.tonalElevation.card,
        shadowElevation = 1.dp,
        shape = RoundedCornerShape(4.dp),
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = 16.dp, vertical = 8.dp
            )
        ) {
            // This header row is repeated in DaysReadingSupplCard: a title plus a read-more button
            // that calls onReadingMoreClicked.
            Row(verticalAlignment = Alignment.Top) {
                Text(
                    text = cardTitle, style = TextStyles.secondaryText(
                        style = MaterialTheme.typography.titleMedium
                    ),
                    fontWeight = FontWeight.Bold,
                )
                // The weighted spacer takes up the free width and pushes the read-more button to
                // the right edge.
                Spacer(modifier = Modifier.weight(1f))
                AppTextNoPaddingButton(
                    text = stringResource(
                        id = AppResources.StringIds.readingMore
                    ), margin = MarginSize.Medium,
                    onClick = {
                        onReadingMoreClicked()
                    }
                )
            }

            Spacer(modifier = Modifier.size(16.dp))

            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                list?.take(4)?.forEach {
                    DaysReadingCard(it, onDaysReadingItemClicked)
                }

                if (showAds) {
                    // The factory returns the existing view instead of creating one, so the loaded
                    // ad is kept across recompositions. The 80dp minimum height reserves room
                    // before the ad fills in.
                    adView?.let { view ->
                        AndroidView(
                            factory = { view },
                            modifier = Modifier
                                .fillMaxWidth()
                                .defaultMinSize(minHeight = 80.dp)
                        )
                    }
                }

                // drop(4) then take(2) selects at most the fifth and sixth entries. A list of four
                // or fewer yields nothing here.
                list?.drop(4)?.take(2)?.forEach {
                    DaysReadingCard(it, onDaysReadingItemClicked)
                }

                if (showAds) {
                    // collectAsState subscribes to the view model's flow, so this part recomposes
                    // when a new in-house ad value is emitted. A null value means no in-house ad
                    // is shown.
                    val inHouseAdsData by viewModel.inHouseAdsData.collectAsState()
                    if (inHouseAdsData != null) {
                        // A delegated property can't be smart-cast after the null check, so !! is
                        // used to pass the non-null value.
                        InHouseAdsCard(inHouseAdsData!!, onInHouseAdsClick)
                    }
                }
            }
        }
    }
}

/**
 * Uses the same header as the diary card but renders every entry with no limit, and shows no ads.
 */
@Composable
fun DaysReadingSupplCard(
    list: List<ReadingEntryDataV2>?,
    cardTitle: String,
    onReadingMoreClicked: () -> Unit,
    onDaysReadingItemClicked: (ReadingEntryDataV2) -> Unit,
    modifier: Modifier = Modifier,
) {
    AppCard(
        modifier = modifier.then(Modifier.fillMaxWidth()),
        defaultElevation = AppTheme.tonalElevation.card,
        shadowElevation = 1.dp,
        shape = RoundedCornerShape(4.dp),
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = 16.dp, vertical = 8.dp
            )
        ) {
            Row(verticalAlignment = Alignment.Top) {
                Text(
                    text = cardTitle, style = TextStyles.secondaryText(
                        style = MaterialTheme.typography.titleMedium
                    ), fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.weight(1f))
                AppTextNoPaddingButton(
                    text = stringResource(
                        id = AppResources.StringIds.readingMore
                    ), margin = MarginSize.Medium,
                    onClick = {
                        onReadingMoreClicked()
                    }
                )
            }

            Spacer(modifier = Modifier.size(16.dp))

            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // A null list draws no rows, leaving just the title and the read-more button.
                list?.forEach {
                    DaysReadingCard(it, onDaysReadingItemClicked)
                }
            }
        }
    }


}

/**
 * Repeats DaysReadingCard's flat row layout, with the ad's imageUrl, title and body in place of
 * the entry's image, title and date. A tap passes the ad data to onClick.
 */
@Composable
private fun InHouseAdsCard(data: InHouseAdsViewData, onClick: (InHouseAdsViewData) -> Unit) {
    val shape = RoundedCornerShape(0.dp)
    val colors = CardDefaults.cardColors(
        containerColor = AppTheme.colors.cardBackground
    )

    val elevation = CardDefaults.cardElevation(
        defaultElevation = 0.dp,
    )

    Card(
        modifier = Modifier.fillMaxWidth().clickable { onClick(data) },
        shape = shape,
        colors = colors,
        elevation = elevation
    ) {
        Row(
            verticalAlignment = Alignment.Top
        ) {
            // The image is 80dp and cropped like the reading rows, so the in-house ad blends into
            // the list visually.
            AsyncImage(
                model = data.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(80.dp)
                    .background(MaterialTheme.colorScheme.secondaryContainer),
                contentScale = ContentScale.Crop,
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp)
            ) {

                Text(
                    text = data.title,
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyles.primaryText(style = MaterialTheme.typography.titleSmall),
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.size(4.dp))
                Text(
                    text = data.body, style = TextStyles.secondaryText(
                        style =
                        MaterialTheme.typography.labelMedium
                    )
                )
            }
        }
    }
}
