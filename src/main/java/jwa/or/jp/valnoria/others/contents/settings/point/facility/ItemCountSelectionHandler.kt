/*
 * Forwards each chosen ItemCountPerPref to the view model's onPrefSelected, so that call can be
 * passed wherever a plain callback is expected.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.facility

internal class ItemCountSelectionHandler(private val viewModel: FacilitySelectionViewModel) : (FacilitySelectionViewModel.ItemCountPerPref) -> Unit {
    override fun invoke(itemCountPerPref: FacilitySelectionViewModel.ItemCountPerPref) {
        viewModel.onPrefSelected(itemCountPerPref)
    }
}
