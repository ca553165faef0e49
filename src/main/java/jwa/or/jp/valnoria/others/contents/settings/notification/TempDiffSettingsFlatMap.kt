/*
 * Turns each temperature difference settings value into the stream of view results from the view
 * model's temperature difference use case. It uses the same transform lambda shape as the forecast
 * variant, but does no logging.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification

import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.tempdiff.UpdateTempDiffViewDataUseCase
import jwa.or.jp.valnoria.others.model.firebase.data.FcmTempDiffSettingsData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class TempDiffSettingsFlatMap(
    private val viewModel: NotificationSettingsViewModel,
) : suspend (FlowCollector<UpdateTempDiffViewDataUseCase.ViewDataResult>, FcmTempDiffSettingsData) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<UpdateTempDiffViewDataUseCase.ViewDataResult>,
        settings: FcmTempDiffSettingsData,
    ) {
        // emitAll forwards every result from the use case's flow and suspends until that flow
        // completes.
        viewModel.updateTempDiffViewDataUseCase.execute(fcmTempDiffSettingsData = settings).let {
            collector.emitAll(it)
        }
    }
}
