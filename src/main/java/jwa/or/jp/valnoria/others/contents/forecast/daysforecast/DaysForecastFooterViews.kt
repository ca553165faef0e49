/*
 * Draws a full-width, clickable, slightly translucent bar for one disaster information type,
 * showing an optional icon followed by its bold title in the bar's text colour.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.toAppTextStyle
import jwa.or.jp.valnoria.others.model.data.apidata.DisasterData

/** 画面下部に表示する防災情報バー */
@Composable
fun EltavikInformationBarView(
    informationType: DisasterData.EltavikInformationType,
    onClicked: () -> Unit,
    modifier: Modifier,
) {
    // The caller's modifier is applied first, then background and clickable before padding, so
    // both the 90%-alpha fill and the touch area also cover the 16dp by 4dp padding.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .background(AppTheme.colors.eltavikInformationBarBackground.copy(alpha = 0.9f))
                .clickable { onClicked() }
                .padding(horizontal = 16.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The icon appears only when imageResId is non-null; its null content description leaves
        // it unlabelled for accessibility services.
        informationType.imageResId?.let {
            Icon(
                painterResource(it),
                null,
                Modifier.size(24.dp),
                AppTheme.colors.eltavikInformationBarText,
            )
        }
        // This 8dp gap is always added, even with no icon.
        Spacer(Modifier.size(8.dp))
        // The title must be non-null, or the !! throws; the text is vertically centred, unlike the
        // row's top alignment.
        Text(
            text = informationType.title!!,
            modifier = Modifier.align(Alignment.CenterVertically),
            style = MaterialTheme.typography.bodySmall.toAppTextStyle().copy(color = AppTheme.colors.eltavikInformationBarText),
            fontWeight = FontWeight.Bold,
        )
    }
}
