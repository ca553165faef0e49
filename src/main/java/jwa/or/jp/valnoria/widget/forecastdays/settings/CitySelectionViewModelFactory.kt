/*
 * Builds a CitySelectionData from the area in the fragment's navigation arguments, whatever class
 * is requested. The unchecked cast means a caller asking for another class fails with
 * ClassCastException.
 */
package jwa.or.jp.valnoria.widget.forecastdays.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CitySelectionViewModelFactory internal constructor(private val fragment: ForecastDaysWidgetConfigCityFragment) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CitySelectionData(ForecastDaysWidgetConfigCityFragment.navArgs(fragment).area) as T
    }

}
