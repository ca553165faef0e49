/*
 * Renders one campaign banner as a remotely loaded image inside a lazy list. The banner model
 * supplies the image URL, the size and the link. A tap forwards the link to the callback wrapped
 * in DailyWeatherCheckEvent.OnTapCampaignBanner.
 */
package jwa.or.jp.valnoria.others.contents.dailywhethercheck

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import dailycheck.ui.DailyWeatherCheckCampaignBannerUiModel
import dailycheck.ui.DailyWeatherCheckEvent

internal class DailyWeatherCheckImageItem(
    private val bannerUiModel: DailyWeatherCheckCampaignBannerUiModel,
    private val onItemSelected: (DailyWeatherCheckEvent) -> Unit
) {
    @Composable
    fun LazyItemScope.renderItem() {
        AsyncImage(
            modifier = Modifier
                .size(width = bannerUiModel.imageWidth.dp, height = bannerUiModel.imageHeight.dp)
                .clickable(
                    onClick = {
                        onItemSelected(DailyWeatherCheckEvent.OnTapCampaignBanner(bannerUiModel.bannerLink))
                    }
                ),
            model = bannerUiModel.imageUrl,
            contentDescription = null
        )
    }
}
