/*
 * Builds the body of an explanation dialog about the daily weather check transition. The body
 * holds a message, an optional headed image, and a full-width confirm button. Closing the dialog
 * goes to onDismiss and the button goes to onClickConfirm. The composable keeps no state, so what
 * appears depends only on whether item is null.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.AppFilledButton
import jwa.or.jp.valnoria.others.contents.base.ExplanationDialog
import jwa.or.jp.valnoria.others.contents.base.MarginSize
import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.MembershipInformationViewModel

@Composable
fun DailyWeatherCheckTransitionExplanationDialog(
    item: MembershipInformationViewModel.ExplanationItem?,
    onDismiss: () -> Unit,
    onClickConfirm: () -> Unit
) {
    ExplanationDialog(onDismiss, stringResource(AppResources.StringIds.daily_weather_check_transition_explanation_title)) {
        Text(
            text = stringResource(AppResources.StringIds.daily_weather_check_transition_explanation_message),
            style = MaterialTheme.typography.bodyMedium
        )
        // When item is null, the heading and the image are skipped entirely, leaving just the
        // message above the confirm button.
        item?.let { item ->
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(AppResources.StringIds.daily_weather_check_transition_explanation_image_heading),
                    fontWeight = FontWeight.Bold
                )
                // A null contentDescription gives accessibility services no text for the image.
                // ContentScale.Fit scales the whole image to fit inside the full width rather than
                // cropping it.
                AsyncImage(
                    model = item.image,
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.Fit
                )
            }
        }
        // The button fills the dialog width minus 16 dp on each side.
        val buttonModifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
        AppFilledButton(
            text = stringResource(AppResources.StringIds.daily_weather_check_transition_explanation_confirm),
            size = MarginSize.Medium,
            onClick = onClickConfirm,
            modifier = buttonModifier
        )
    }
}
