/*
 * Draws a radar control card with a header row and, below it, a bordered play-and-seek strip. The
 * header holds a date-time label and three text buttons. Every value comes in as a parameter and
 * every tap or drag goes back out through a callback, so the caller owns the play state, the
 * enabled flag and the slider position. GouuRadarControlCard lays out the header and hands the
 * playback values to the private PlayControlCard. The integer slider position is passed down as a
 * float, and slider moves are reported back as truncated integers.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package jwa.or.jp.valnoria.others.contents.gouu.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.google.accompanist.flowlayout.FlowRow

import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.base.AppTextNoPaddingButton
import jwa.or.jp.valnoria.others.contents.base.MarginSize
import jwa.or.jp.valnoria.others.contents.base.horizontalMargin4
import jwa.or.jp.valnoria.others.contents.base.noRippleClickable
import jwa.or.jp.valnoria.others.contents.base.verticalMargin4
import jwa.or.jp.valnoria.others.contents.theme.TextStyles

/**
 * Here steps is only the top of the slider range, 0..steps, and is not passed as the Slider's
 * discrete step count.
 */
@Composable
fun GouuRadarControlCard(
  modifier: Modifier = Modifier,
  dateTimeLabel: String,
  isSelected: Boolean,
  isPlaying: Boolean,
  isEnabled: Boolean,
  sliderValue: Int,
  steps: Int,
  onClickNote: () -> Unit,
  onClickCircle: () -> Unit,
  onClickAlpha: () -> Unit,
  onClickPlay: () -> Unit,
  onSeekBarChanged: (Int) -> Unit
) {
  // The caller's modifier is extended with fillMaxWidth, so the card always spans the available
  // width whatever the caller passes.
  GouuRadarCard(
    modifier = modifier.fillMaxWidth()
  ) {
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .padding(4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
      ) {
        Text(
          text = dateTimeLabel,
          modifier = Modifier.padding(4.dp),
          style = TextStyles.withColor(
            style = MaterialTheme.typography.labelMedium
          )
        )
        // The weighted spacer takes all leftover width, which pushes the FlowRow of buttons to the
        // end of the row after the label.
        Spacer(Modifier.weight(1f))
        FlowRow(modifier = Modifier.padding(4.dp)) {
          AppTextNoPaddingButton(
            text = stringResource(R.string.gouu_circle),
            margin = MarginSize.Large,
            onClick = onClickCircle,
            modifier = Modifier.padding(4.dp),
          )
          horizontalMargin4()
          // Only this button changes its margin with isSelected: Medium when selected, Large
          // otherwise. The other two buttons always use Large.
          AppTextNoPaddingButton(
            text = stringResource(R.string.gouu_alpha),
            margin = if (isSelected) MarginSize.Medium else MarginSize.Large,
            onClick = onClickAlpha,
            modifier = Modifier.padding(4.dp),
          )
          horizontalMargin4()
          AppTextNoPaddingButton(
            text = stringResource(R.string.gouu_note),
            margin = MarginSize.Large,
            onClick = onClickNote,
            modifier = Modifier.padding(4.dp),
          )
        }
      }
      // The one isEnabled flag gates both the play icon and the slider. When it is false, a tap on
      // the icon is ignored and the slider cannot be dragged.
      PlayControlCard(
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 4.dp),
        isPlaying = isPlaying,
        isEnabled = isEnabled,
        sliderValue = sliderValue.toFloat(),
        steps = steps,
        onClickPlay = onClickPlay,
        onSeekBarChanged = onSeekBarChanged
      )
      verticalMargin4()
    }
  }
}

@Composable
private fun PlayControlCard(
  modifier: Modifier = Modifier,
  isPlaying: Boolean,
  isEnabled: Boolean,
  sliderValue: Float,
  steps: Int,
  onClickPlay: () -> Unit,
  onSeekBarChanged: (Int) -> Unit
) {
  Card(
    modifier = modifier,
    shape = RoundedCornerShape(2.dp),
    colors = CardDefaults.cardColors(
      containerColor = MaterialTheme.colorScheme.surface
    ),
    border = BorderStroke(
      width = 1.dp,
      color = MaterialTheme.colorScheme.surfaceVariant
    )
  ) {
    Row(
      modifier = Modifier
        .padding(4.dp),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // The icon is chosen on each recomposition from isPlaying: pause while playing, play
      // otherwise. The caller must flip isPlaying for the icon to change.
      Image(
        painter = painterResource(
          if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play
        ),
        contentDescription = null,
        modifier = Modifier
          .size(32.dp)
          // The play button only reacts while the controls are enabled
          .noRippleClickable(onClick = { if (isEnabled) onClickPlay() }),
        contentScale = ContentScale.Fit,
        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.secondary)
      )
      Spacer(Modifier.width(8.dp))
      // Turning off minimum interactive size enforcement keeps the slider from being padded out to
      // the default touch-target size, so the row stays compact.
      CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        // One colour set is built here and passed to the slider, thumb and track, so all three
        // draw with the secondary colour.
        val colors = SliderDefaults.colors().copy(
          thumbColor = MaterialTheme.colorScheme.secondary,
          activeTrackColor = MaterialTheme.colorScheme.secondary
        )
        // No discrete step count is given, so the slider moves continuously over 0..steps and each
        // change is truncated before it is reported. For example, with steps = 10, a drag to 6.8
        // calls onSeekBarChanged(6). The thumb is scaled to 60% and the track to half height.
        // Modifier.scale only affects drawing, so the layout space each one takes stays the same.
        Slider(
          value = sliderValue,
          onValueChange = { onSeekBarChanged(it.toInt()) },
          modifier = Modifier.padding(end = 16.dp),
          enabled = isEnabled,
          colors = colors,
          thumb = {
            SliderDefaults.Thumb(
              modifier = Modifier.scale(0.6f, 0.6f),
              interactionSource = remember { MutableInteractionSource() },
              colors = colors,
            )
          },
          track = { sliderState ->
            SliderDefaults.Track(
              modifier = Modifier.scale(1f, 0.5f),
              sliderState = sliderState,
              colors = colors,
            )
          },
          valueRange = 0f..steps.toFloat()
        )
      }
    }
  }
}
