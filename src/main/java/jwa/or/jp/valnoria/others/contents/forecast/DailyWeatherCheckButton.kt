/*
 * Draws the daily weather button as an image placed below the status bar, with a close icon over
 * its top-right corner. Tapping the image calls onButtonClick and tapping the icon calls
 * onCloseClick. The image comes from the state's campaign URL when one is set, and from a bundled
 * drawable otherwise.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import jwa.or.jp.valnoria.others.R

/**
 * まいにち天気予報ボタン（閉じるボタン付き）
 */
@Composable
fun DailyWeatherCheckButton(
    uiState: DailyWeatherCheckButtonUiState,
    onButtonClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // The status-bar inset is applied first, then offset moves the whole group a further 120dp
    // down without changing its measured size.
    Box(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.statusBars)
            .offset(y = 120.dp)
    ) {
        // The 20dp top and end padding leaves the top-right corner of the outer box free, so the
        // close button aligned there overlaps the image's corner. Only the end corners of the
        // shadow are rounded.
        Box(
            modifier = Modifier
                .padding(top = 20.dp, end = 20.dp)
                .shadow(
                    4.dp,
                    shape = RoundedCornerShape(
                        topStart = 0.dp, topEnd = 4.dp,
                        bottomStart = 0.dp, bottomEnd = 4.dp
                    )
                ),
        ) {
            Image(
                painter =
                    if (!uiState.campaignImageURL.isNullOrEmpty()) {
                        // Coil loads the image asynchronously, and only for a URL that is neither
                        // null nor empty.
                        rememberAsyncImagePainter(uiState.campaignImageURL)
                    } else {
                        // A null or empty URL uses the bundled button image.
                        painterResource(R.drawable.daily_weather_check_button)
                    },
                contentDescription = null,
                modifier = Modifier
                    .width(52.dp)
                    .height(44.dp)
                    .clickable(onClick = onButtonClick)
            )
        }
        // Drawn after the image box, so it sits on top of it at the outer box's top end.
        IconButton(
            onClick = onCloseClick,
            modifier = Modifier.align(Alignment.TopEnd)
        ) {
            Image(
                painterResource(id = R.drawable.ic_cancel),
                contentDescription = null
            )
        }
    }
}
