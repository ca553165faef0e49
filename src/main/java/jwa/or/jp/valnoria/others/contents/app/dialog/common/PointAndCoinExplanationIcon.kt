/*
 * Draws the point and coin icons in a full-width row, each 48 dp and with no content description,
 * so accessibility services treat them as decorative.
 */
package jwa.or.jp.valnoria.others.contents.app.dialog.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.R

/**
 * The point and coin icons side by side, under the explanation of gifted points and coins.
 */
@Composable
fun PointAndCoinExplanationIcon() {
    // spacedBy with CenterHorizontally keeps a fixed 16 dp gap between the icons and centres the
    // pair, which leaves the spare width at both outer edges.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp, androidx.compose.ui.Alignment.CenterHorizontally),
    ) {
        Image(painter = painterResource(R.drawable.ic_menu_points), contentDescription = null, modifier = Modifier.size(48.dp))
        // The coin icon comes from AppResources, while the point icon comes from this module's R.
        Image(painter = painterResource(AppResources.DrawableIds.coinIcon), contentDescription = null, modifier = Modifier.size(48.dp))
    }
}
