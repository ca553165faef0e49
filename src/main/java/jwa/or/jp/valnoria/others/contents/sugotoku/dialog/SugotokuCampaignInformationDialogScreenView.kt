/*
 * Builds, with Jetpack Compose, a campaign information dialog from a CampaignInformationDialogData
 * value and three click callbacks. The public entry point passes everything through a private
 * wrapper into CloseButtonDialog, whose content is a light pink Card. The card shows, top to
 * bottom: a remote image, the data's title and message, two fixed earning-condition sections read
 * from string resources, a campaign-page button and an underlined rules link. Nothing here holds
 * state. Each click only calls the lambda the caller supplied, and the colours and text styles
 * come from MaterialTheme and AppTheme in the composition.
 */
package jwa.or.jp.valnoria.others.contents.sugotoku.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import dialog.CampaignInformationDialogData
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.base.CloseButtonDialog
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.toAppTextStyle

/**
 * Shows the data's title in red with its message below, centred in a column spaced 16dp apart.
 * DialogContents passes no modifier, so the default empty Modifier is used there.
 */
@Composable
fun DPointAcquiredStatus(
    modifier: Modifier = Modifier,
    dialogData: CampaignInformationDialogData
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The explicit colour, size, weight and alignment arguments take precedence over the
        // matching values in the titleMedium style, so only its other attributes still apply.
        Text(
            text = dialogData.title,
            color = Color(0xFFE11D39),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium
        )
        // Every literal "<br>" in the message becomes a newline, so "A<br>B" renders on two lines;
        // variants such as "<br/>" are left as visible text.
        Text(
            text = dialogData.message.replace("<br>", "\n"),
            modifier = Modifier.fillMaxWidth(),
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleSmall.toAppTextStyle().copy(color = AppTheme.colors.text)
        )
    }
}

/** D ポイント獲得条件 */
@Composable
fun DPointEarningConditions() {
    // The background is set before the padding, so the 16dp and 8dp padding area is filled with
    // the onPrimary colour as well.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.onPrimary)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The two sections each pair a title row with its description. Only the first description
        // gets 8dp of bottom padding, which separates it from the second heading.
        DPointEarningConditionsTitle(stringResource(id = R.string.sugotoku_renewal_dialog_d_point_earning_criteria_first_five_days_title))
        Text(
            text = stringResource(id = R.string.sugotoku_renewal_dialog_d_point_earning_criteria_first_five_days_description),
            modifier = Modifier
                .padding(bottom = 8.dp),
            style = MaterialTheme.typography.bodySmall.toAppTextStyle().copy(color = AppTheme.colors.text)
        )
        DPointEarningConditionsTitle(stringResource(id = R.string.sugotoku_renewal_dialog_d_point_earning_criteria_every_five_days_title))
        Text(
            text = stringResource(id = R.string.sugotoku_renewal_dialog_d_point_earning_criteria_every_five_days_description),
            style = MaterialTheme.typography.bodySmall.toAppTextStyle().copy(color = AppTheme.colors.text)
        )
    }
}

/**
 * A 3dp by 12dp Divider serves here as a vertical accent bar. It is centred vertically next to the
 * title with a 4dp gap.
 */
@Composable
fun DPointEarningConditionsTitle(title: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Divider(
            modifier = Modifier
                .width(3.dp)
                .height(12.dp),
            color = Color(0xFFFB717B)
        )
        Text(
            text = title,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleSmall.toAppTextStyle().copy(color = AppTheme.colors.text)
        )
    }
}

/**
 * 今だけキャンペーン情報ダイアログ
 */
@Composable
fun DialogContents(
    dialogData: CampaignInformationDialogData,
    onClickCampaignPage: () -> Unit,
    onClickCampaignRules: () -> Unit
) {
    // The card's container colour is a fixed light pink and does not follow the theme's colour
    // scheme.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFFFFF1F1))
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Coil loads imageUrl asynchronously. The height is capped at 120dp, and
            // ContentScale.Fit scales the image down without cropping or distorting it. The null
            // contentDescription marks it as decorative for accessibility services.
            AsyncImage(
                model = dialogData.imageUrl,
                contentDescription = null,
                modifier = Modifier.heightIn(max = 120.dp),
                contentScale = ContentScale.Fit
            )
            DPointAcquiredStatus(dialogData = dialogData)
            DPointEarningConditions()
            // A full-width, 48dp-high button whose click only calls onClickCampaignPage.
            Button(
                onClick = { onClickCampaignPage() },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFB717B)),
            ) {
                Text(text = stringResource(id = R.string.sugotoku_renewal_dialog_campaign_page_button))
            }
            // The padding comes before clickable in the modifier chain, so the 16dp above and
            // below the link is spacing only and does not respond to taps; just the text area
            // calls onClickCampaignRules.
            Text(
                text = stringResource(id = R.string.sugotoku_renewal_dialog_target_rules),
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .clickable { onClickCampaignRules() },
                fontWeight = FontWeight.SemiBold,
                textDecoration = TextDecoration.Underline,
                style = MaterialTheme.typography.bodySmall.toAppTextStyle().copy(color = MaterialTheme.colorScheme.primary)
            )
        }
    }
}

/**
 * 今だけキャンペーン情報ダイアログ
 */
@Composable
private fun SugotokuCampaignInformationDialog(
    dialogData: CampaignInformationDialogData,
    onClickCampaignPage: () -> Unit,
    onClickCampaignRules: () -> Unit,
    onClickClose: () -> Unit
) {
    // Only onClickClose is handed to CloseButtonDialog. The other two callbacks go to
    // DialogContents inside its content lambda.
    CloseButtonDialog(onClickClose) {
        DialogContents(
            dialogData = dialogData,
            onClickCampaignPage = onClickCampaignPage,
            onClickCampaignRules = onClickCampaignRules
        )
    }
}

/**
 * 今だけキャンペーン情報ダイアログ
 */
@Composable
fun SugotokuCampaignInformationDialogScreenView(
    dialogData: CampaignInformationDialogData,
    onClickCampaignPage: () -> Unit,
    onClickCampaignRules: () -> Unit,
    onClickClose: () -> Unit
) {
    // The public entry point forwards its arguments unchanged to the private composable.
    SugotokuCampaignInformationDialog(
        dialogData = dialogData,
        onClickCampaignPage = onClickCampaignPage,
        onClickCampaignRules = onClickCampaignRules,
        onClickClose = onClickClose
    )
}
