/*
 * Builds the card for choosing a banner background: the image loaded from backgroundBannerUrl sits
 * above a settings button, both centred in a padded column. It holds no state, and each tap goes
 * straight to a caller callback, so the caller decides what a banner click and a button click do.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.AppCard
import jwa.or.jp.valnoria.others.contents.base.AppTextNoPaddingButton
import jwa.or.jp.valnoria.others.contents.base.MarginSize
import jwa.or.jp.valnoria.others.contents.base.verticalMargin8
import jwa.or.jp.valnoria.others.contents.theme.AppTheme

/**
 * Banner 背景設定 カード View
 *
 * @param backgroundBannerUrl Bannerに設定するURL String
 * @param onBannerClicked Banner 押したとき イベント
 * @param onButtonClicked ボタン押したとき イベント
 * @param modifier 外側の Modifier
 */
@Composable
fun BannerBackgroundSettingCard(
    backgroundBannerUrl: String,
    onBannerClicked: () -> Unit,
    onButtonClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {

    // fillMaxWidth is added after the caller's modifier, so the card takes the full width it is
    // given. Elevation comes from the theme, with a fixed 1dp shadow and 4dp corners.
    AppCard(modifier = modifier.fillMaxWidth(), defaultElevation = AppTheme.tonalElevation.cardElevation, shadowElevation = 1.dp, shape = RoundedCornerShape(4.dp)) {
        Column(
            modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Coil loads the URL asynchronously, and ContentScale.Crop fills the full width by
            // cutting off overflow. Taps register only over the image, and a null
            // contentDescription leaves it unlabelled for accessibility services.
            AsyncImage(
                model = backgroundBannerUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onBannerClicked),
                contentScale = ContentScale.Crop
            )
            verticalMargin8()
            // Its label comes from a string resource, and a tap calls onButtonClicked, which is
            // separate from the banner handler.
            AppTextNoPaddingButton(
                text = stringResource(id = AppResources.StringIds.bannerBackgroundSettingButton),
                margin = MarginSize.Medium,
                onClick = onButtonClicked
            )

        }
    }
}
