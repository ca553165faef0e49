/*
 * Feeds each collected forecast settings value into the view model's forecast view-data use case,
 * then collects that use case's output flow with a ForecastUpdateCollector bound to the same view
 * model.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification

import jwa.or.jp.valnoria.others.model.firebase.data.FcmForecastSettingsData
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ForecastSettingsCollector(
    private val model: NotificationSettingsViewModel,
) : FlowCollector<FcmForecastSettingsData> {

    override suspend fun emit(data: FcmForecastSettingsData) {
        Timber.d("_fcmForecastSettingsDataStateFlow.collect " + data)
        // Collecting inside emit suspends until the inner flow completes, so settings values are
        // handled one at a time.
        model.forecastUpdateViewDataUseCase
            .execute(data)
            .collect(ForecastUpdateCollector(model))
    }

}
