/*
 * Renders promotional banners in Jetpack Compose: a titled card of remote membership banners, and
 * a full-width banner drawn from a local drawable. MembershipContentCard picks the layout. When
 * isTablet() is true it uses a horizontally scrolling row; otherwise it uses a pager that centres
 * one fixed-width page at a time. Both layouts draw each item through ContentBanner and pass the
 * tapped item back through the caller's onClick.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import androidx.annotation.DrawableRes
import app.banner.MembershipBannerContentUiModel
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.base.AppCard
import jwa.or.jp.valnoria.others.contents.base.isTablet
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.emphasized

/**
 * Loads one remote banner image with Coil into a box of exactly width × height dp, taking the
 * numbers as dp. ContentScale.Fit keeps the image's aspect ratio inside that box, so letterboxing
 * can appear if the item's size doesn't match the image.
 */
@Composable
private fun ContentBanner(
    imageUrl: String,
    width: Int,
    height: Int,
    onClick: () -> Unit,
) {
    // The shadow is applied before the clip so it is drawn outside the rounded bounds. The
    // clickable comes after the clip, so touch feedback stays inside the rounded corners.
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        modifier = Modifier
            .width(width.dp)
            .height(height.dp)
            .shadow(
                elevation = 2.dp,
                shape = RoundedCornerShape(4.dp)
            )
            .clip(RoundedCornerShape(4.dp))
            .clickable(onClick = onClick),
        contentScale = ContentScale.Fit,
    )
}

@Composable
fun MembershipContentCard(
    modifier: Modifier = Modifier,
    contents: List<MembershipBannerContentUiModel>,
    onClick: (MembershipBannerContentUiModel) -> Unit,
) {
    // Nothing is drawn for an empty list. This return also makes sure contents.last() below always
    // has an element.
    if (contents.isEmpty()) return
    AppCard(
        modifier = modifier.fillMaxWidth(),
        defaultElevation = AppTheme.tonalElevation.card,
        shadowElevation = 1.dp,
        shape = RoundedCornerShape(4.dp)
    ) {
        Column(
            modifier = Modifier.padding(vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.membership_content_title),
                modifier = Modifier.padding(horizontal = 16.dp),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium.emphasized()
            )
            // Phones and tablets share the title and card, and only the banner strip differs.
            if (isTablet()) {
                // タブレット → 横スクロール
                LazyRow(
                    modifier = modifier,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    contentPadding = PaddingValues(8.dp)
                ) {
                    // Each item gets its own lambda, so onClick receives the exact model that was
                    // tapped.
                    items(contents) { c ->
                        ContentBanner(
                            imageUrl = c.imageUrl,
                            width = c.imageWidth,
                            height = c.imageHeight,
                            onClick = { onClick(c) }
                        )
                    }
                }
            } else {
                // 中央揃えの BoxWithConstraints
                BoxWithConstraints(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center,
                ) {
                    // The page count comes from a lambda, so the pager reads the current list size
                    // when it needs it.
                    val pagerState = rememberPagerState(pageCount = { contents.size })
                    // Every pager slot takes the width of the last item. Items of other widths
                    // still draw at their own size inside that slot. The value is recomputed only
                    // when the list changes.
                    val pageSize = remember(contents) { contents.last().imageWidth.dp }
                    // This side padding centres one page in the available width. For example, with
                    // maxWidth 360dp and pageSize 300dp, each side gets 30dp, so the current page
                    // sits in the middle with the next page's edge beyond it.
                    val contentPadding = remember(maxWidth, pageSize) {
                        (maxWidth - pageSize) / 2
                    }
                    // A fixed page size plus 16dp spacing means swipes move by exactly one banner.
                    HorizontalPager(
                        modifier = Modifier.fillMaxWidth(),
                        state = pagerState,
                        contentPadding = PaddingValues(
                            horizontal = contentPadding,
                            vertical = 8.dp
                        ),
                        pageSize = PageSize.Fixed(pageSize),
                        pageSpacing = 16.dp
                    ) { page ->
                        val c = contents[page]
                        ContentBanner(
                            imageUrl = c.imageUrl,
                            width = c.imageWidth,
                            height = c.imageHeight,
                            onClick = { onClick(c) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows a local drawable as a full-width clickable banner with rounded corners and a shadow.
 */
@Composable
fun TenkijpBanner(
    @DrawableRes imageResId: Int,
    onBannerClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The aspect ratio sets the height from the width. For example, a 370dp width gives 370 / 3.7
    // = 100dp of height.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(740f / 200f)
            .shadow(
                elevation = 4.dp,
                shape = RoundedCornerShape(4.dp)
            )
            .clip(RoundedCornerShape(4.dp)),
        contentAlignment = Alignment.TopStart,
    ) {
        // The image fills the clipped box, so the whole banner area is the tap target.
        Image(
            modifier = Modifier
                .fillMaxSize()
                .clickable(onClick = onBannerClicked),
            painter = painterResource(id = imageResId),
            contentDescription = null,
        )
    }
}
