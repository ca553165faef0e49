/*
 * Receives each new list of menu UI states from a flow and writes it into the view model's
 * bottomNavigationMenuSource. Only the menus field is replaced.
 */
package jwa.or.jp.valnoria.others

import jwa.or.jp.valnoria.others.contents.app.bottomnavigation.BottomNavigationUiState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class BottomNavigationStateCollector(
    private val viewModel: MainViewModel
) : FlowCollector<List<BottomNavigationUiState.MenuUiState>> {

    override suspend fun emit(value: List<BottomNavigationUiState.MenuUiState>) {
        updateItems(value)
    }

    private fun updateItems(
        list: List<BottomNavigationUiState.MenuUiState>
    ) {
        // update may rerun this copy lambda under contention, so it must stay free of side
        // effects.
        viewModel.bottomNavigationMenuSource.update { menuState ->
            menuState.copy(
                menus = list
            )
        }
    }
}
