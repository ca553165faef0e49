package jwa.or.jp.valnoria.others.contents.app.dialog.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import jwa.or.jp.valnoria.others.AppResources

/** The coin picture under the point-and-coin explanation. */
@Composable
fun PointAndCoinExplanationIcon() {
    Image(
        painter = painterResource(AppResources.DrawableIds.coinIcon),
        contentDescription = null,
        modifier = Modifier.size(64.dp)
    )
}
