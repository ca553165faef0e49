/*
 * Shows a card of push-content banners and reports banner taps to analytics. The card is skipped
 * entirely when the list is empty. Otherwise it draws a header row with a title and a settings
 * button, then the banners. On tablets the banners sit in a horizontal scrolling list. On other
 * devices they sit in a pager that centres one banner at a time. Each banner tap first sends a
 * select-content event carrying the item's pushType, then calls the caller's onBannerClicked.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import coil.compose.AsyncImage
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.base.AppCard
import jwa.or.jp.valnoria.others.contents.base.AppTextNoPaddingButton
import jwa.or.jp.valnoria.others.contents.base.MarginSize
import jwa.or.jp.valnoria.others.contents.base.isTablet
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.withTextColor
import jwa.or.jp.valnoria.others.model.data.PushContent
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

/**
 * プッシュコンテンツのバナー
 * @param content 表示するコンテンツ情報
 * @param onBannerClicked バナークリック時の処理
 */
@Composable
fun ContentBanner(
    content: PushContent,
    onBannerClicked: () -> Unit,
){
    // The image box takes its size from the content's own bannerImageWidth and bannerImageHeight
    // as dp. ContentScale.Fit keeps the whole image inside that box. The shadow is set before the
    // clip, so it is drawn around the rounded 4dp outline.
    AsyncImage(
        modifier = Modifier
            .width(content.bannerImageWidth.dp)
            .height(content.bannerImageHeight.dp)
            .shadow(2.dp, RoundedCornerShape(4.dp))
            .clip(RoundedCornerShape(4.dp))
            .clickable { onBannerClicked() },
        model = content.bannerImage,
        contentScale = ContentScale.Fit,
        contentDescription = null,
    )
}

/**
 * プッシュコンテンツの表示
 * @param pushContents 表示するコンテンツリスト
 * @param onSettingButtonClicked 設定ボタンクリック時の処理
 * @param onBannerClicked バナークリック時の処理
 * @param modifier モディファイア
 */
@Composable
fun PushContentCard(
    pushContents: List<PushContent>,
    onSettingButtonClicked: () -> Unit,
    onBannerClicked: () -> Unit,
    modifier: Modifier = Modifier,
){
    // プッシュコンテンツが無い場合は非表示とする
    val contents = pushContents
    // Returning here also protects the pager branch below, where contents.last() would throw on an
    // empty list.
    if(contents.isEmpty()) return

    // The card stretches to the full available width.
    AppCard(
        modifier = modifier.fillMaxWidth(),
        defaultElevation = AppTheme.tonalElevation.card,
        shadowElevation = 1.dp,
        shape = RoundedCornerShape(4.dp),
    ) {
        // The 8dp spacing separates the header row from the banner area.
        Column(
            modifier = Modifier.padding(vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The title uses the theme's titleMedium style, made bold.
                Text(
                    text = stringResource(id = R.string.push_content_title),
                    style = MaterialTheme.typography.titleMedium.withTextColor(),
                    fontWeight = FontWeight.Bold,
                )
                // The weighted spacer takes up the leftover width, which pushes the settings
                // button to the right edge.
                Spacer(modifier = Modifier.weight(1f))
                AppTextNoPaddingButton(
                    text = stringResource(id = R.string.push_content_setting),
                    margin = MarginSize.Medium,
                    onClick = { onSettingButtonClicked() }
                )
            }
            // The tablet branch draws every banner in a row that the user can scroll.
            if(isTablet()){
                // タブレットの場合
                LazyRow(
                    modifier = modifier,
                    contentPadding = PaddingValues(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ){
                    // The contentType lambda returns null for every item, so all rows share one
                    // content type. A tap logs TOP_PUSH_CONTENT_BANNER with the item's pushType
                    // under params.param2Key, then calls onBannerClicked.
                    items(
                        items = contents,
                        contentType = { null }
                    ){ item ->
                        ContentBanner(
                            content = item,
                            onBannerClicked = {
                                SelectContentParams.TOP_PUSH_CONTENT_BANNER.also { params ->
                                    FirebaseManager.getInstance().sendSelectContentsEvent(
                                        param = params,
                                        bundle = bundleOf(params.param2Key to item.pushType)
                                    )
                                }
                                onBannerClicked()
                            }
                        )
                    }
                }
                // Leaves the Column content here, so the pager below is never drawn on tablets.
                return@Column
            }
            // 幅100%のBox内でコンテンツをHorizontalPagerにより表示
            BoxWithConstraints(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // The page count is read through a lambda, so the pager takes its page count from
                // contents.size.
                val pagerState = rememberPagerState(
                    pageCount = {
                        contents.size
                    }
                )
                // Every page uses the last item's bannerImageWidth, whatever each item's own width
                // is. The value is recomputed only when contents changes. For example, if the last
                // width is 300, every page is 300.dp wide.
                val width = remember(contents) { contents.last().bannerImageWidth.dp }
                // This padding centres the current page. For example, maxWidth 360dp and width
                // 300dp give (360 − 300) / 2 = 30dp on each side.
                val horizontalPadding = remember(maxWidth, width) { (maxWidth - width) / 2 }
                // Because the padding is larger than the 16dp page spacing, part of the
                // neighbouring banner shows. With the 30dp example above, 30 − 16 = 14dp of the
                // next banner is visible at each side.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(
                        horizontal = horizontalPadding,
                        vertical = 8.dp,
                    ),
                    pageSize = PageSize.Fixed(width),
                    pageSpacing = 16.dp,
                ) { page ->
                    val item = contents[page]
                    // Pager taps send the same analytics event as tablet taps before calling
                    // onBannerClicked.
                    ContentBanner(
                        content = item,
                        onBannerClicked = {
                            SelectContentParams.TOP_PUSH_CONTENT_BANNER.also { params ->
                                FirebaseManager.getInstance().sendSelectContentsEvent(
                                    param = params,
                                    bundle = bundleOf(params.param2Key to item.pushType),
                                )
                            }
                            onBannerClicked()
                        },
                    )
                }
            }
        }
    }
}
