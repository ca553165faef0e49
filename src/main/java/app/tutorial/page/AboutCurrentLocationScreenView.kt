/*
 * Lays out a full-height tutorial page in three vertical bands: a strip the height of the status
 * bar in the primary color, a gradient area with one image at its top and one at its bottom, and a
 * bottom panel holding a title, three marked notes and a button. The bottom panel measures itself
 * and, through reportBottomAreaHeight, logs its pixel height and passes it to the caller on first
 * layout and whenever that size changes. Taps on the button go straight to onClick, and the screen
 * keeps no state of its own.
 */
package app.tutorial.page

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.gradientEnd
import jwa.or.jp.valnoria.others.contents.theme.gradientStart
import jwa.or.jp.valnoria.others.contents.theme.withDefaults
import jwa.or.jp.valnoria.others.contents.tutorial.component.TutorialButton
import timber.log.Timber

/**
 * The caller owns both callbacks: onClick runs on each button tap, and onBottomAreaHeightChanged
 * receives the bottom panel's measured height in pixels.
 */
@Composable
fun AboutCurrentLocationScreenView(onClick: () -> Unit, onBottomAreaHeightChanged: (Int) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // fills the area behind the status bar
        Box(modifier = Modifier
            .height(WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
            .fillMaxWidth()
            .background(color = MaterialTheme.colorScheme.primary)
        )

        // Because this is the only weighted child, the status strip and bottom panel are measured
        // at their natural heights first and this gradient area takes whatever height is left.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            AppTheme.colors.tutorialColors.gradientStart,
                            AppTheme.colors.tutorialColors.gradientEnd,
                        )
                    )
                )
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Keeps the top image 16dp below the status strip.
            Spacer(modifier = Modifier.height(16.dp))

            // The extra 24dp side inset on top of the column's 16dp makes this image narrower than
            // the bottom image.
            Image(
                painter = painterResource(id = R.drawable.img_tutorial_current_location_top),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
            )

            // This weighted spacer pushes the second image to the bottom edge of the gradient
            // area. When the area is too short for both images, it shrinks to zero.
            Spacer(modifier = Modifier.weight(1f))

            Image(
                painter = painterResource(id = R.drawable.img_tutorial_current_location_bottom),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth(),
            )
        }

        // onSizeChanged comes after padding in the chain, so the reported height covers only the
        // content inside the 20dp top and bottom padding. For example, content 300px tall at
        // density 2 is reported as 300, while the panel itself is 380px.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.tutorial_bottom_area_background))
                .padding(horizontal = 16.dp, vertical = 20.dp)
                .onSizeChanged { size -> reportBottomAreaHeight(onBottomAreaHeightChanged, size) },
            verticalArrangement = Arrangement.spacedBy(24.dp, alignment = Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Title, notes and button are spaced 24dp apart and centered as a group within the
            // panel.
            Text(
                text = stringResource(id = R.string.tutorial_current_location_title),
                style = MaterialTheme.typography.titleMedium.withDefaults()
                    .copy(fontWeight = FontWeight.Bold)
            )

            // The notes are capped at the height left over after the title and button. With fill =
            // false they keep their natural height when that is smaller, so long notes cannot push
            // the button out of the panel.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = false),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // Each note puts its marker in a separate Text so that wrapped lines of the note
                // stay indented past the marker.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Text(
                        text = "※",
                        style = MaterialTheme.typography.bodySmall.withDefaults()
                    )
                    // weight(1f) gives the note all the row width left after the marker, which
                    // makes it wrap instead of overflowing.
                    Text(
                        text = stringResource(id = R.string.tutorial_current_location_note_1),
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 4.dp),
                        style = MaterialTheme.typography.bodySmall.withDefaults()
                    )
                }

                // Second note, laid out the same way as the first.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Text(
                        text = "※",
                        style = MaterialTheme.typography.bodySmall.withDefaults()
                    )
                    Text(
                        text = stringResource(id = R.string.tutorial_current_location_note_2),
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 4.dp),
                        style = MaterialTheme.typography.bodySmall.withDefaults()
                    )
                }

                // Third note, laid out the same way as the first.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Text(
                        text = "※",
                        style = MaterialTheme.typography.bodySmall.withDefaults()
                    )
                    Text(
                        text = stringResource(id = R.string.tutorial_current_location_note_3),
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 4.dp),
                        style = MaterialTheme.typography.bodySmall.withDefaults()
                    )
                }
            }

            // The button spans the panel width at a fixed 48dp height.
            TutorialButton(
                text = stringResource(id = R.string.tutorial_current_location_button),
                onClick = onClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
            )
        }
    }
}

/**
 * Forwards the height unchanged and in raw pixels, so any conversion to dp is up to the caller.
 */
private fun reportBottomAreaHeight(callback: (Int) -> Unit, size: IntSize) {
    // Logs every reported height before passing it on, which makes resize callbacks visible in
    // debug output.
    Timber.d("AboutCurrentLocationScreenView bottomAreaHeight: ${size.height}")
    callback.invoke(size.height)
}
