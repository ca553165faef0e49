/*
 * Holds a composable lambda that draws the radar legend card. A title and subtitle come first,
 * then one `noteItem` row for each colour level, from `level13` down to `level0`, with small
 * vertical gaps after the headings. The colours come from `AppTheme.colors.gouuRadar` and the
 * labels from string resources. The lambda is stored as a value on the object, so callers can pass
 * it wherever a `@Composable () -> Unit` is expected.
 */
package jwa.or.jp.valnoria.others.contents.gouu.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.base.verticalMargin
import jwa.or.jp.valnoria.others.contents.base.verticalMargin8
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.withTextColor

internal object GouuRadarNotesCardComposables {
    // Legend of the radar colors, from the highest level down to the lowest
    val lambda: @Composable () -> Unit = {
        Column(modifier = Modifier.width(IntrinsicSize.Max).padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = stringResource(R.string.gouu_radar_notes_title),
                style = MaterialTheme.typography.labelLarge.withTextColor())
            // The title and subtitle are 2 dp apart, and there is an 8 dp gap before the first
            // colour row.
            verticalMargin(2.dp)
            Text(
                text = stringResource(R.string.gouu_radar_notes_subtitle),
                style = MaterialTheme.typography.labelMedium.withTextColor())
            verticalMargin8()
            // Only the first row (`level13`) and the last row (`level0`) pass `isSingleColumn =
            // true`. The twelve rows between them use `noteItem`'s default for that parameter. The
            // order of the calls is the order shown on screen.
            noteItem(color = AppTheme.colors.gouuRadar.level13, name = stringResource(R.string.gouu_radar_level13), isSingleColumn = true)
            noteItem(color = AppTheme.colors.gouuRadar.level12, name = stringResource(R.string.gouu_radar_level12))
            noteItem(color = AppTheme.colors.gouuRadar.level11, name = stringResource(R.string.gouu_radar_level11))
            noteItem(color = AppTheme.colors.gouuRadar.level10, name = stringResource(R.string.gouu_radar_level10))
            noteItem(color = AppTheme.colors.gouuRadar.level9, name = stringResource(R.string.gouu_radar_level9))
            noteItem(color = AppTheme.colors.gouuRadar.level8, name = stringResource(R.string.gouu_radar_level8))
            noteItem(color = AppTheme.colors.gouuRadar.level7, name = stringResource(R.string.gouu_radar_level7))
            noteItem(color = AppTheme.colors.gouuRadar.level6, name = stringResource(R.string.gouu_radar_level6))
            noteItem(color = AppTheme.colors.gouuRadar.level5, name = stringResource(R.string.gouu_radar_level5))
            noteItem(color = AppTheme.colors.gouuRadar.level4, name = stringResource(R.string.gouu_radar_level4))
            noteItem(color = AppTheme.colors.gouuRadar.level3, name = stringResource(R.string.gouu_radar_level3))
            noteItem(color = AppTheme.colors.gouuRadar.level2, name = stringResource(R.string.gouu_radar_level2))
            noteItem(color = AppTheme.colors.gouuRadar.level1, name = stringResource(R.string.gouu_radar_level1))
            // `level0` is the only row given no string resource, so its colour is shown with an
            // empty name.
            noteItem(color = AppTheme.colors.gouuRadar.level0, name = "", isSingleColumn = true)
        }
    }
}
