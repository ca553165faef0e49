/*
 * Builds the main screen's ViewModel. It wires a chain of FCM repositories and passes the last one
 * to MainViewModel along with the activity's application and adapter. Each create call builds new
 * repository instances.
 */
package jwa.or.jp.valnoria.contents.forecast

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import jwa.or.jp.valnoria.model.repository.data.fcm.FcmForecastSettingsDataRepository
import jwa.or.jp.valnoria.model.repository.data.fcm.FcmForecastSettingsDataRepositoryImpl
import jwa.or.jp.valnoria.model.repository.data.fcm.FcmTopicsDataRepository
import jwa.or.jp.valnoria.model.repository.data.fcm.FcmTopicsDataRepositoryImpl
import jwa.or.jp.valnoria.model.repository.data.fcm.FcmTopicsRawDataRepository
import jwa.or.jp.valnoria.model.repository.data.fcm.FcmTopicsRawDataRepositoryImpl

/**
 * Android Architecture Component ViewModel生成用Factory.
 */
class MainViewModelFactory(
    private val activity: MainActivity,
    application: Application
): ViewModelProvider.AndroidViewModelFactory(application)
{

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Raw topics data feeds the topics repository, which feeds the forecast settings
        // repository, so they are built in this order.
        val fcmTopicsRawDataRepository: FcmTopicsRawDataRepository =
            FcmTopicsRawDataRepositoryImpl(activity.application)
        val fcmTopicsDataRepository: FcmTopicsDataRepository =
            FcmTopicsDataRepositoryImpl(fcmTopicsRawDataRepository)

        val fcmForecastSettingsDataRepository: FcmForecastSettingsDataRepository =
            FcmForecastSettingsDataRepositoryImpl(activity.application, fcmTopicsDataRepository)

        return MainViewModel(
            activity.application,
            activity.adapter,
            fcmForecastSettingsDataRepository
        ) as T
    }
}
