/*
 * Turns each forecast notification settings value into the stream of forecast view results from
 * the view model's update use case. It has the shape of the lambda that Flow transform operators
 * take, so it can be passed to them directly.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification

import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.forecast.UpdateForecastViewDataUseCase
import jwa.or.jp.valnoria.others.model.firebase.data.FcmForecastSettingsData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import timber.log.Timber

class ForecastSettingsFlatMap(
    private val viewModel: NotificationSettingsViewModel,
): suspend (FlowCollector<UpdateForecastViewDataUseCase.Result>, FcmForecastSettingsData) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<UpdateForecastViewDataUseCase.Result>,
        fcmForecastSettingsData: FcmForecastSettingsData,
    ) {
        Timber.d("_fcmForecastSettingsDataStateFlow.collect $fcmForecastSettingsData")
        // emitAll suspends until the use case's flow completes, forwarding every result downstream
        // in order. The next settings value is handled only after that, unless the operator in use
        // cancels this block.
        viewModel.updateForecastViewDataUseCase.execute(fcmForecastSettingsData).let { result ->
            collector.emitAll(result)
        }
    }
}
