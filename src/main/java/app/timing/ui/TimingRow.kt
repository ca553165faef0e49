/*
 * Renders one timing switch as a full-width row, padded 8dp above and below. The label sits at the
 * start and a Material 3 switch at the end, both vertically centred. Any SwitchUiState subtype
 * fits, since only the shared members are read.
 */
package app.timing.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.timing.state.TimingDialogUiState
import jwa.or.jp.valnoria.others.contents.base.noRippleClickable
import jwa.or.jp.valnoria.others.contents.theme.withTextColor

@Composable
fun TimingSwitchRow(
    uiState: TimingDialogUiState.SwitchUiState
) = Row(
    modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = 8.dp),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically
) {
    // When checked, an onTertiary thumb sits on a secondary track; when unchecked, a secondary
    // thumb sits on an onSurfaceVariant track; borders are transparent in both states.
    val switchColor = SwitchDefaults.colors(
        checkedThumbColor = MaterialTheme.colorScheme.onTertiary,
        checkedTrackColor = MaterialTheme.colorScheme.secondary,
        checkedBorderColor = Color.Transparent,
        uncheckedThumbColor = MaterialTheme.colorScheme.secondary,
        uncheckedTrackColor = MaterialTheme.colorScheme.onSurfaceVariant,
        uncheckedBorderColor = Color.Transparent
    )

    // A no-op handler handed to noRippleClickable, so that modifier triggers no action of its own.
    fun doNoting() = Unit
    Text(
        text = stringResource(uiState.textResId),
        style = MaterialTheme.typography.titleSmall.withTextColor()
    )
    // Drops the Boolean that Switch supplies and only invokes the state's callback. The switch
    // keeps showing uiState.isChecked until a new state with a changed value is passed in.
    fun onSwitchChanged(checked: Boolean) = uiState.onCheckedChange.invoke()
    Switch(
        checked = uiState.isChecked,
        onCheckedChange = ::onSwitchChanged,
        modifier = Modifier
            .noRippleClickable(::doNoting),
        colors = switchColor
    )
}
