/*
 * Lays out a fixed, vertically stacked panel about unlocking a point limit: a heading row, a
 * title, a card, a second heading row, an illustration and a description. It takes no parameters
 * and holds no state. Its content comes from resources, theme values and a lambda in
 * PointLimitUnlockOverviewSingletons. Each text style takes its colour from withTextColor.
 */
package jp.or.valnoria.others.customview.bottomsheet.additionalcontentappeal.subview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em

import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.withTextColor

@Composable
fun PointLimitUnlockOverview() {
    // fillMaxSize takes all the space the parent offers, and Arrangement.Top packs the children
    // from the top, so any spare height gathers below the final spacer.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon and the bold text sit 4 dp apart and are centred vertically, so they read as
        // one heading. Unlike the second heading row, this icon has no height cap.
        Row(
            modifier = Modifier.padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // contentDescription is null, so accessibility services skip the icon and read only
            // the text beside it.
            Image(painter = painterResource(R.drawable.ic_app_icon), contentDescription = null)
            Text(
                text = "なら",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium.withTextColor()
            )
        }
        // The 16 dp bottom padding separates the title from the card, and centre alignment matters
        // once the string wraps onto several lines.
        Text(
            modifier = Modifier.padding(bottom = 16.dp),
            text = stringResource(R.string.point_limit_unlock_title),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium.withTextColor()
        )
        // Only the shape and background colour are set here; the card's body is the lambda stored
        // in PointLimitUnlockOverviewSingletons.
        Card(
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(
                containerColor = AppTheme.colors.card.background
            ),
            content = PointLimitUnlockOverviewSingletons.pointLimitUnlockLambda,
        )
        Spacer(modifier = Modifier.size(24.dp))
        Row(
            modifier = Modifier.padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // heightIn caps the icon at 24 dp, so it stays close to the text height and the
            // drawable's own size cannot stretch the row.
            Image(
                modifier = Modifier.heightIn(max = 24.dp),
                painter = painterResource(R.drawable.ic_app_icon),
                contentDescription = null
            )
            Text(
                text = "でできること",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium.withTextColor()
            )
        }
        // The illustration is capped at 160 dp tall, with 8 dp of padding above and below.
        Image(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .heightIn(max = 160.dp),
            painter = painterResource(R.drawable.img_point_limit_unlock),
            contentDescription = null
        )
        Text(
            text = stringResource(R.string.point_limit_unlock_description),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium.withTextColor().copy(
                lineHeight = 1.8.em
            )
        )
        Spacer(modifier = Modifier.size(16.dp))
    }
}
