/*
 * Lays out a fixed, top-aligned column of headings, text, a themed card and an image. Every string
 * and drawable comes from resources and every color from AppTheme. The card's body is a shared
 * lambda defined elsewhere. The function takes no parameters and keeps no state, so each
 * composition produces the same layout.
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
import jwa.or.jp.valnoria.others.contents.theme.toAppTextStyle

@Composable
fun CurrentLocationRainCloudPushNotificationOverview() {
    // fillMaxSize with Arrangement.Top packs the children at the top and leaves any spare height
    // below them, while each child is centered horizontally.
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // Each heading row puts the icon and label side by side with a 4dp gap, keeps them
        // vertically centered, and pads the whole row by 8dp.
        Row(modifier = Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(R.drawable.appeal_heading_icon),
                contentDescription = null
            )
            // This label is a literal rather than a string resource, so it reads the same in every
            // locale.
            Text(
                text = "なら",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium.toAppTextStyle(),
            )
        }
        // The 16dp bottom padding sets the gap between the title and the card.
        Text(
            text = stringResource(R.string.current_location_rain_cloud_push_notification_overview_title),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(bottom = 16.dp),
            style = MaterialTheme.typography.titleMedium.toAppTextStyle(),
        )
        // The card's contents come from
        // CurrentLocationRainCloudSingletons.cardContent, so edit
        // them there and not in this function.
        Card(
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = AppTheme.colors.additionalContentAppeal.cardBackground),
            content = CurrentLocationRainCloudSingletons.cardContent
        )
        // This 24dp spacer separates the card from the second heading.
        Spacer(Modifier.size(24.dp))
        Row(modifier = Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // This icon is capped at 24dp tall, while the icon in the first heading row is drawn
            // at its intrinsic size.
            Image(
                painter = painterResource(R.drawable.appeal_heading_icon),
                contentDescription = null,
                modifier = Modifier.heightIn(max = 24.dp)
            )
            Text(
                text = "できること",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium.toAppTextStyle(),
            )
        }
        // The padding is applied before the height cap, so the image itself is at most 160dp tall
        // and gets 8dp of space above and below.
        Image(
            painter = painterResource(R.drawable.current_location_rain_cloud_push_notification_overview_image),
            contentDescription = null,
            modifier = Modifier.padding(vertical = 8.dp).heightIn(max = 160.dp)
        )
        // A line height of 1.8em is relative to the font size, so a 14sp body font gives lines
        // about 25.2sp tall.
        Text(
            text = stringResource(R.string.current_location_rain_cloud_push_notification_overview_description),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium.toAppTextStyle().copy(lineHeight = 1.8.em)
        )
        // This spacer adds 16dp of empty space after the description at the bottom of the column.
        Spacer(Modifier.size(16.dp))
    }
}
