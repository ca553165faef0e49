/*
 * Wraps MainViewModel.buildMenuItemsInternal as a suspend callable, passing the check flag and
 * season through unchanged as named arguments.
 */
package jwa.or.jp.valnoria.others

import jwa.or.jp.valnoria.others.model.season.SeasonManager

internal class BottomNavigationItemsMapper(
    private val viewModel: MainViewModel
) {
    suspend operator fun invoke(
        isChecked: Boolean,
        seasonType: SeasonManager.eSeason?
    ) = viewModel.buildMenuItemsInternal(
        isChecked = isChecked,
        currentSeason = seasonType
    )
}
