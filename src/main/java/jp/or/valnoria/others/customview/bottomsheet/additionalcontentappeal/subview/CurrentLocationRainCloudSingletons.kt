/*
 * Holds two composable lambdas with a ColumnScope receiver, ready to be passed as the body of a
 * card. One wraps the lite plan information with its localized title and padding. The other builds
 * a membership overview column with a title, an image and a centered description. Because they are
 * vals on an object, each lambda is created once and the same instance is handed to every caller.
 */
package jp.or.valnoria.others.customview.bottomsheet.additionalcontentappeal.subview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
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
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.toAppTextStyle

internal object CurrentLocationRainCloudSingletons {
    // Card content showing the lite plan information
    val cardContent: @Composable ColumnScope.() -> Unit = {
        AdditionalContentAppealLitePlanInformation(
            title = stringResource(AppResources.StringIds.lite_plan_information_title),
            modifier = Modifier.padding(
                horizontal = 24.dp,
                vertical = 16.dp
            )
        )
    }

    /** MembershipOverview の　Cardの中身 */
    val rainCloudLambda: @Composable ColumnScope.() -> Unit = {
        Column(modifier = Modifier.padding(28.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top) {
            // The title is styled through toAppTextStyle rather than the applyAppStyle used by the
            // lite plan view, then recoloured with the appeal title colour.
            Text(
                text = stringResource(R.string.membership_overview_title),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium.toAppTextStyle().copy(color = AppTheme.colors.additionalContentAppeal.titleText)
            )
            // A null contentDescription makes accessibility services treat the image as
            // decorative, and heightIn caps its height at 200dp while still allowing it to be
            // shorter.
            Image(
                painter = painterResource(R.drawable.membership_overview_image),
                contentDescription = null,
                modifier = Modifier.padding(vertical = 20.dp).heightIn(max = 200.dp)
            )
            // A line height of 1.8em scales with the font size, so a 14sp body would get about
            // 25.2sp per line and a centered paragraph that wraps stays evenly spaced.
            Text(
                text = stringResource(R.string.membership_overview_description),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium.toAppTextStyle().copy(lineHeight = 1.8.em)
            )
        }
    }
}
