/*
 * Supplies the ViewModel for the hourly forecast screen, building a HoursForecastViewModel with a
 * repository created from the application.
 */
package jwa.or.jp.valnoria.others.contents.forecast.hours

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import jwa.or.jp.valnoria.others.model.repository.forecast.TwoWeekWeatherForecastPackageRepositoryImpl

class HoursViewModelFactory(
    private val application: Application
) : ViewModelProvider.AndroidViewModelFactory(application) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not checked: every request gets a new HoursForecastViewModel, cast to
        // whatever T the caller asks for.
        return HoursForecastViewModel(application, TwoWeekWeatherForecastPackageRepositoryImpl(application)) as T
    }
}
