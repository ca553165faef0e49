/*
 * Draws the filter section as a padded column with a small title above a dropdown. The dropdown's
 * selected option and its list of options both come from the UI state held in state. Each option
 * is labelled by its name, and picking one passes it to the view model's onPrefSelected.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.facility

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jwa.or.jp.valnoria.others.contents.base.AppDropdown
import jwa.or.jp.valnoria.others.contents.theme.TextStyles

private class FilterSectionContent(
    private val viewModel: FacilitySelectionViewModel,
    private val state: androidx.compose.runtime.State<Any?>,
) {
    @Composable
    fun ColumnScope.content() {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                "絞り込み",
                style =
                    TextStyles.withColor(
                        MaterialTheme.typography.titleSmall,
                    ),
            )
            // selectedItem and items each come from a separate unwrapUiState(state) call.
            AppDropdown(
                selectedItem = unwrapUiState(state).selectedItem,
                items = unwrapUiState(state).items,
                itemLabel = facilityName(),
                onItemSelected = selectFacility(viewModel),
            )
        }
    }

    companion object {
        /**
         * Returns a label function that shows each PrefItemCount by its name field.
         */
        private fun facilityName(): (FacilitySelectionViewModel.PrefItemCount) -> String = { item -> item.name }

        /**
         * Returns a handler that sends the chosen PrefItemCount to the view model's
         * onPrefSelected, with no other work.
         */
        private fun selectFacility(viewModel: FacilitySelectionViewModel): (FacilitySelectionViewModel.PrefItemCount) -> Unit = { item -> viewModel.onPrefSelected(item) }
    }
}
