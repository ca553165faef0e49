/*
 * Draws a header row with a map-style picker on the left and icon buttons on the right. The caller
 * owns the selected style and receives choices through onMapTypeSelected, so the row shows
 * whatever currentMapType it is given. MapTypeDropdown keeps only its own open/closed flag and a
 * remembered label width. The settings button appears only when showSettings is true, while the
 * location button is always shown.
 */
package jwa.or.jp.valnoria.others.contents.gouu.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.map.state.MapStyle
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.base.horizontalMargin4
import jwa.or.jp.valnoria.others.contents.base.measureTextWidth
import jwa.or.jp.valnoria.others.contents.theme.withTextColor

@Composable
fun GouuRadarHeaderRow(
    modifier: Modifier,
    showSettings: Boolean,
    mapTypes: List<MapStyle>,
    currentMapType: MapStyle,
    onMapTypeSelected: (MapStyle) -> Unit,
    onClickSettings: () -> Unit,
    onClickLocation: () -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 地図タイプドロップダウン
        MapTypeDropdown(
            mapTypes = mapTypes,
            currentMapType = currentMapType,
            onMapTypeSelected = onMapTypeSelected
        )
        // The weighted spacer takes all leftover width, which pushes the icon buttons to the right
        // edge of the row.
        Spacer(modifier = Modifier.weight(1f))


        // When settings are hidden, the margin after them is skipped too, so no gap is left before
        // the location button.
        if (showSettings) {
            // 設定画面アイコン
            GouuRadarIconButton(
                iconRes = R.drawable.ic_settings,
                onClick = { onClickSettings() }
            )
            horizontalMargin4()
        }
        GouuRadarIconButton(
            iconRes = R.drawable.ic_my_location,
            onClick = { onClickLocation() }
        )
    }
}

@Composable
private fun MapTypeDropdown(
    mapTypes: List<MapStyle>,
    currentMapType: MapStyle,
    onMapTypeSelected: (MapStyle) -> Unit
) {
    // Local open/closed flag for the menu; it does not hold the selection, which stays with the
    // caller.
    var expanded by remember { mutableStateOf(false) }
    val textStyle = MaterialTheme.typography.bodyMedium.withTextColor()
    // Widest label width seen so far; it only ever grows, and it stays 0.dp when mapTypes is
    // empty.
    var dropdownWidth by remember { mutableStateOf(0.dp) }

    // どんな一番長いテキストでも入るようにする
    for (str in mapTypes.map { stringResource(it.nameResId) }) {
        // Runs on every composition over all labels; for labels measuring 60, 92 and 75 dp, the
        // width ends at 92 dp.
        val textWidth = measureTextWidth(str, textStyle)
        if (dropdownWidth < textWidth) {
            dropdownWidth = textWidth
        }
    }
    GouuRadarCard{
        Row(
            modifier = Modifier
                .height(40.dp)
                .clickable { expanded = true }
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(currentMapType.nameResId),
                style = MaterialTheme.typography.bodyLarge.withTextColor(),
                modifier = Modifier.defaultMinSize(minWidth = dropdownWidth)
            )

            horizontalMargin4()

            Icon(
                imageVector = Icons.Default.ArrowDropDown,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurface
            )
        }

        // ドロップダウンメニュー
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier.background(MaterialTheme.colorScheme.surface)
        ) {
            // Each item closes the menu before reporting its style; the shown label changes only
            // once the caller passes a new currentMapType.
            mapTypes.forEach { mapType ->
                DropdownMenuItem(
                    text = {
                        Text(
                            text = stringResource(mapType.nameResId),
                            style = MaterialTheme.typography.bodyLarge.withTextColor()
                        )
                    },
                    onClick = {
                        expanded = false
                        onMapTypeSelected(mapType)
                    }
                )
            }
        }
    }

}
