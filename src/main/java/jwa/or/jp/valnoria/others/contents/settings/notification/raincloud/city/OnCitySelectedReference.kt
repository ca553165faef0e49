/*
 * A function object that forwards a selected code to onCitySelected.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.raincloud.city

internal class OnCitySelectedReference(private val viewModel: CityViewModel) : (Int) -> Unit {

    override fun invoke(jisCode: Int) {
        viewModel.onCitySelected(jisCode)
    }
}
