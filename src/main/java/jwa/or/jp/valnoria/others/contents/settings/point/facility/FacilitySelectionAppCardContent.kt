/*
 * Builds the filter section of the facility selection card: a padded, left-aligned column with a
 * small title in the secondary text colour, above a dropdown driven by the view model's current UI
 * state. The dropdown shows the selected item and the spinner items, labels each by toString, and
 * passes the user's pick back to the view model as a prefecture selection.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.facility

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import jwa.or.jp.valnoria.others.contents.base.AppDropdown
import jwa.or.jp.valnoria.others.contents.theme.secondaryText

@Composable
fun ColumnScope.FacilitySelectionAppCardContent(
    state: State<FacilitySelectionViewModel.UiState>,
    viewModel: FacilitySelectionViewModel,
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top, // 子のコンポーザブルを縦方向に配置
        horizontalAlignment = Alignment.Start, // 子のコンポーザブルを左揃え
    ) {
        Text(
            text = "絞り込み",
            style = MaterialTheme.typography.titleSmall.secondaryText(),
        )
        // Every entry in spinnerItems has to be an ItemCountPerPref, because the callback casts
        // each pick to that type before passing it on.
        AppDropdown(
            state.value.selected,
            state.value.spinnerItems,
            { it.toString() },
            { viewModel.onPrefSelected(it as FacilitySelectionViewModel.ItemCountPerPref) },
        )
    }
}
