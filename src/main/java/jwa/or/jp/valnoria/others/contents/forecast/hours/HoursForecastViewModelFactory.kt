/*
 * Builds the hours forecast view model with the application and a new repository made from it.
 * create never reads modelClass and casts the result to T, so every requested class gets this view
 * model.
 */
package jwa.or.jp.valnoria.others.contents.forecast.hours

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import jwa.or.jp.valnoria.others.model.repository.data.ForecastHoursDataRepositoryImpl

class HoursForecastViewModelFactory(
        val app: Application
) : ViewModelProvider.AndroidViewModelFactory(app) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return HoursForecastViewModel(
                app = app,
                forecastRepository = ForecastHoursDataRepositoryImpl(app)
        ) as T
    }
}
