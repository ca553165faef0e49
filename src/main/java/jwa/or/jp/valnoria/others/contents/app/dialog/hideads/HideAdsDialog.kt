/*
 * Shows a dialog, present only while a boolean State is true, that holds two tappable cards
 * stacked vertically, each with a tinted icon, a bold title and a message taken from AppResources.
 * HideAdsDialog reads the flag, builds the dialog frame and gives each card its own callback.
 * HideAdsCard draws one card and only forwards its tap. Nothing here writes the flag, so the
 * caller must clear it, for example in onDismissDialog or after a card callback, for the dialog to
 * go away.
 */
package jwa.or.jp.valnoria.others.contents.app.dialog.hideads

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.AppDialog
import jwa.or.jp.valnoria.others.contents.base.verticalMargin16
import jwa.or.jp.valnoria.others.contents.base.verticalMargin8
import jwa.or.jp.valnoria.others.contents.theme.withTextColor

@Composable
fun HideAdsDialog(
    isVisible: State<Boolean>,
    onSubscriptionClicked: () -> Unit,
    onWatchVideoClicked: () -> Unit,
    onDismissDialog: () -> Unit
) {

    // Reading isVisible.value subscribes this composable to the State, so changing the flag
    // recomposes it and adds or removes the whole dialog; while false nothing is emitted.
    if(isVisible.value) {

        // usePlatformDefaultWidth = false removes the platform's default width limit on the dialog
        // window, and dismiss requests are passed straight to onDismissDialog.
        AppDialog(
            modifier = Modifier.padding(24.dp),
            title = stringResource(id = AppResources.StringIds.hideAdsDialogTitle),
            backgroundColor = MaterialTheme.colorScheme.surfaceVariant,
            properties = DialogProperties(
                usePlatformDefaultWidth = false
            ),
            onDismiss = onDismissDialog
        ) {

            // This repeats the surfaceVariant color given to AppDialog, so the space around and
            // between the cards matches the dialog background.
            Box(
                modifier = Modifier.background(MaterialTheme.colorScheme.surfaceVariant)
            ) {
                Column(
                    modifier = Modifier.padding(
                        start = 24.dp,
                        top = 16.dp,
                        end = 24.dp,
                        bottom = 24.dp
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // Cards appear in a fixed order, the subscription card first and then the
                    // watch-video card, separated by a 16 dp gap.
                    HideAdsCard(
                        painter = painterResource(id = AppResources.DrawableIds.subscriptionIcon),
                        title = stringResource(id = AppResources.StringIds.subscriptionTitle),
                        message = stringResource(id = AppResources.StringIds.subscriptionMessage),
                        onClick = onSubscriptionClicked
                    )

                    verticalMargin16()

                    HideAdsCard(
                        painter = painterResource(id = AppResources.DrawableIds.watchVideoIcon),
                        title = stringResource(id = AppResources.StringIds.watchVideoTitle),
                        message = stringResource(id = AppResources.StringIds.watchVideoMessage),
                        onClick = onWatchVideoClicked
                    )
                }
            }
        }
    }
}

@Composable
private fun HideAdsCard(painter: Painter, title: String, message:String, onClick: () -> Unit) {

    // Modifier order matters here: shadow with a nonzero elevation also clips to the 4 dp rounded
    // shape, so the background and the click ripple that follow both stay inside the rounded
    // corners.
    Box(
        modifier = Modifier
            .shadow(elevation = 1.dp,
                shape = RoundedCornerShape(4.dp))
            .background(MaterialTheme.colorScheme.surface)
            .clickable(onClick = onClick)
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null contentDescription, accessibility services treat the icon as decorative
            // and the title text carries the meaning. The tint recolors the whole painter with the
            // primary color, whatever its own colors are.
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary)
            )

            // The Row measures this Column after the 48 dp icon, so fillMaxWidth on the texts
            // fills only the remaining width and long text wraps instead of overflowing the card.
            Column(
                modifier = Modifier.padding(start = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium.withTextColor()
                )

                verticalMargin8()

                Text(
                    text = message,
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.bodyMedium.withTextColor()
                )
            }
        }
    }

}
