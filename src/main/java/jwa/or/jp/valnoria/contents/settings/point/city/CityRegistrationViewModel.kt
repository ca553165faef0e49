/*
 * Activity-scoped state shared by the registration screens: a title that starts empty and a
 * forecast point repository.
 */
package jwa.or.jp.valnoria.contents.settings.point.city

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import jwa.or.jp.valnoria.model.repository.forecastpoint.ForecastPointRepository

class CityRegistrationViewModel : ViewModel(){

    val titleLive = MutableLiveData("")

    val repository = ForecastPointRepository()
}
