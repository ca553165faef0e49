/*
 * Composable that draws a fixed membership appeal as one centred column: a title row, a lead line,
 * a label and heading pair, then a rounded card. It takes no parameters and holds no state, so its
 * output depends only on the string resources behind StringIds and the current theme. Every text
 * uses MaterialTheme typography passed through withFontFamily, and some also override their colour
 * with the palette text colour.
 */
package jp.or.valnoria.others.customview.bottomsheet.additionalcontentappeal.subview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.withFontFamily
import jwa.or.jp.valnoria.others.AppResources.StringIds

/**
 * メンバーシップ概要
 */
@Composable
fun MembershipOverview() {
    // Top arrangement keeps the items stacked from the top, leaving any leftover height empty
    // below them.
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Title and suffix share one line and are centred vertically, so the larger titleLarge
        // text and the smaller titleMedium text line up on their centres.
        Row(
            modifier = Modifier
                .padding(bottom = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // copy changes only the colour of the themed style and keeps its size and weight.
            Text(
                text = stringResource(StringIds.membershipTitle),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge.withFontFamily().copy(
                    color = AppTheme.colors.palette.text,
                ),
            )
            // This suffix is a literal rather than a resource and has no colour override, so it
            // takes whatever colour its style or the surrounding content supplies.
            Text(
                modifier = Modifier
                    .padding(start = 4.dp),
                text = "なら",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium.withFontFamily(),
            )
        }
        // The 24dp gap below this lead line sets the intro apart from the label and heading that
        // follow.
        Text(
            modifier = Modifier
                .padding(bottom = 24.dp),
            text = stringResource(StringIds.membershipLead),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium.withFontFamily(),
        )
        // Label and heading sit 4dp apart so they read as one group.
        Text(
            modifier = Modifier
                .padding(bottom = 4.dp),
            text = stringResource(StringIds.membershipLabel),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium.withFontFamily().copy(
                color = AppTheme.colors.palette.text,
            ),
        )
        Text(
            text = stringResource(StringIds.membershipHeading),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge.withFontFamily().copy(
                color = AppTheme.colors.palette.text,
            ),
        )
        // The padding sits outside the card's rounded surface, adding 24dp above it and 16dp
        // below.
        Card(
            modifier = Modifier
                .padding(top = 24.dp, bottom = 16.dp),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(
                containerColor = AppTheme.colors.palette.surface,
            ),
        ) {

        }
    }
}
