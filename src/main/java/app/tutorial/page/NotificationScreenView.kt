/*
 * Builds a full-screen tutorial page about notifications with three stacked parts: a strip as tall
 * as the status bar inset, a gradient area holding two illustrations, and a fixed-height
 * description panel with a title and a button. Only the middle area has a weight in the outer
 * column, so it takes whatever height the other two parts leave. The screen keeps no state, and
 * the caller's onClick goes straight to the button.
 */
package app.tutorial.page

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.gradientEnd
import jwa.or.jp.valnoria.others.contents.theme.gradientStart
import jwa.or.jp.valnoria.others.contents.theme.withTextColor
import jwa.or.jp.valnoria.others.contents.tutorial.component.TutorialButton

/**
 * height is the panel's content height, and the vertical padding is added outside it: with the
 * default 400.dp the panel is 440.dp tall, with the background covering all of it.
 */
@Composable
fun NotificationScreenView(
    height:Dp = 400.dp,
    onClick: () -> Unit
) {
    Column(
        Modifier.fillMaxSize(), Arrangement.Top, Alignment.Start
    ) {
        // status bar
        Box(
            Modifier
                .height(WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.primary)
        )
        // images
        Column(
            Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            AppTheme.colors.tutorialColors.gradientStart,
                            AppTheme.colors.tutorialColors.gradientEnd
                        )
                    )
                )
                .padding(horizontal = 16.dp), Arrangement.Top, Alignment.CenterHorizontally
        ) {
            // Only this fixed 16.dp is taken first. The weights below then split the rest 1:1:2,
            // so 400.dp left gives the top image 100.dp, the gap 100.dp and the bottom image
            // 200.dp.
            Spacer(Modifier.height(16.dp))
            // A null contentDescription marks the image as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(AppResources.DrawableIds.tutorialNotificationTop),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            )
            Spacer(Modifier.weight(1f))
            Image(
                painter = painterResource(AppResources.DrawableIds.tutorialNotificationBottom),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(2f)
            )
        }
        // description
        Column(
            Modifier
                .fillMaxWidth()
                .background(colorResource(AppResources.ColorIds.tutorialDescriptionBackground))
                .padding(horizontal = 16.dp, vertical = 20.dp)
                .height(height), Arrangement.Top, Alignment.CenterHorizontally
        ) {
            // This spacer and the one below have equal weights, so they split the space left by
            // the text and the 48.dp button. The text ends up centred in that space, and the
            // button sits at the bottom of the panel.
            Spacer(Modifier.weight(1f))
            Text(
                text = stringResource(AppResources.StringIds.tutorialNotificationDescription),
                style = MaterialTheme.typography.titleMedium.withTextColor()
                    .copy(fontWeight = FontWeight.Bold)
            )
            Spacer(Modifier.weight(1f))
            // The button fills the panel's width and is fixed at 48.dp tall.
            TutorialButton(Modifier
                .fillMaxWidth()
                .height(48.dp),
                stringResource(AppResources.StringIds.tutorialNotificationButton),
                onClick)
        }
    }
}
