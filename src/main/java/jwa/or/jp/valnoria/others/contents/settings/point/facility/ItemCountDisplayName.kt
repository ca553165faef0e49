/*
 * A single shared function object that maps an ItemCountPerPref to the text its displayName
 * returns.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.facility

internal object ItemCountDisplayName : (FacilitySelectionViewModel.ItemCountPerPref) -> String {
    override fun invoke(value: FacilitySelectionViewModel.ItemCountPerPref): String = value.displayName()
}
