/*
 * Builds the feature screen of the billing settings: a title row, then a horizontal pager with one
 * card per BillingBenefit entry, in entry order. Each pager page pairs a FeaturesCard with a
 * NoticeHideAds block. The notice block is drawn visibly only on the HideAds page. The only
 * outside input is the onShowHideAdsSample callback, which is passed down from BillingFeatures to
 * the notice's link. Title and description text use fixed heights and non-scaled font sizes, so
 * every card reserves the same space whatever its text.
 */
package jwa.or.jp.valnoria.others.contents.settings.billing.subview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.getNonScaledSp
import jwa.or.jp.valnoria.others.contents.settings.billing.BillingTitleLine
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.styled

/**
 * Lays out the header and the benefit pager. onShowHideAdsSample is not called here; it is handed
 * to every page's notice block.
 */
@Composable
fun BillingFeatures(onShowHideAdsSample: () -> Unit) {
    Column(
        modifier = Modifier
            .background(AppTheme.colors.page.background)
            .padding(top = 56.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 40.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The logo has a null content description, so accessibility services treat it as
            // decorative and only the text beside it is read.
            Image(painterResource(AppResources.DrawableIds.featuresTitleLogo), null)
            Text(
                text = "でできること",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium.styled()
            )
        }
        BillingTitleLine(modifier = Modifier.padding(top = 16.dp, bottom = 40.dp))
        val pagerState = rememberPagerState(pageCount = { cardTypeCount() })
        HorizontalPager(
            state = pagerState,
            pageSpacing = 16.dp,
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 32.dp)
        ) { page ->
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Page n shows entry n, so reordering BillingBenefit entries reorders the cards.
                val cardType = BillingBenefit.entries[page]
                FeaturesCard(cardType = cardType)
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier.padding(top = 16.dp, bottom = 4.dp)
                ) {
                    // Every page gets a notice block, even pages where it will be transparent.
                    NoticeHideAds(cardType == BillingBenefit.HideAds, onShowHideAdsSample)
                }
            }
        }
    }
}

/**
 * Adding a BillingBenefit entry adds a page with no other change here.
 */
private fun cardTypeCount(): Int = BillingBenefit.entries.size

/**
 * Renders one benefit as a card with a title, an icon and a description, each taken from the
 * entry's resource IDs.
 */
@Composable
fun FeaturesCard(cardType: BillingBenefit) {
    Card(
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = AppTheme.colors.page.card),
        modifier = Modifier.shadow(elevation = 2.dp, shape = RoundedCornerShape(12.dp))
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(36.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This 36.sp sets both the title line height and the title box height. It does not set
            // the title's font size, which comes from titleLarge.
            val fontSize = 36.sp
            val density = LocalDensity.current
            Text(
                text = stringResource(cardType.titleRes),
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold,
                lineHeight = getNonScaledSp(size = fontSize),
                maxLines = 3,
                style = MaterialTheme.typography.titleLarge.styled().copy(
                    color = AppTheme.colors.page.text,
                    fontSize = getNonScaledSp(MaterialTheme.typography.titleLarge.fontSize)
                ),
                modifier = Modifier
                    .height(with(density) { fontSize.toDp() } * 3)
                    .wrapContentHeight(align = Alignment.CenterVertically)
            )
            Image(
                painter = painterResource(cardType.iconRes),
                contentDescription = null,
                modifier = Modifier
                    .heightIn(max = 240.dp)
                    .padding(top = 16.dp, bottom = 40.dp)
            )
            // Converts the theme's body line height to dp so that five lines can be reserved
            // below.
            val lineHeight = with(density) { MaterialTheme.typography.bodyMedium.lineHeight.toDp() }
            Text(
                text = stringResource(cardType.descriptionRes),
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold,
                maxLines = 5,
                style = MaterialTheme.typography.bodyMedium.styled().copy(
                    fontSize = getNonScaledSp(MaterialTheme.typography.bodyMedium.fontSize)
                ),
                modifier = Modifier
                    .height(lineHeight * 5)
                    .wrapContentHeight(align = Alignment.CenterVertically)
            )
        }
    }
}

// On cards other than HideAds the notice keeps its space but is drawn transparent.
@Composable
fun NoticeHideAds(isHideAds: Boolean, onShowHideAdsSample: () -> Unit) {
    // Holds the tappable notice line and two note lines. On non-HideAds pages, all three have
    // their colours switched to Transparent.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val h7Text = MaterialTheme.typography.bodySmall
        // Only the link span's colour is set here. The rest of the notice line takes its colour
        // from the ClickableText style below.
        val linkColor = if (isHideAds) AppTheme.colors.linkText.main else Color.Transparent
        val h7NoticeText = buildAnnotatedString {
            append("※ 広告が非表示になる箇所は")
            pushStringAnnotation(
                tag = "here",
                annotation = "here"
            )
            withStyle(style = SpanStyle(textDecoration = TextDecoration.Underline, color = linkColor)) {
                append("こちら")
            }
            pop()
            append("をご確認ください。")
        }
        ClickableText(
            text = h7NoticeText,
            style = h7Text.styled().copy(
                color = if (isHideAds) h7Text.styled().color else Color.Transparent
            ),
            onClick = { offset ->
                val link = h7NoticeText.getStringAnnotations(
                    tag = "here",
                    start = offset,
                    end = offset
                ).firstOrNull()
                if (link != null) {
                    onShowHideAdsSample()
                }
            }
        )
        // Uses the same colour rule as the notice line, so the whole block appears and disappears
        // together.
        Text(
            text = stringResource(AppResources.StringIds.hideAdsNote1),
            style = h7Text.styled().copy(
                color = if (isHideAds) h7Text.styled().color else Color.Transparent
            )
        )
        Text(
            text = stringResource(AppResources.StringIds.hideAdsNote2),
            style = h7Text.styled().copy(
                color = if (isHideAds) h7Text.styled().color else Color.Transparent
            )
        )
    }
}
