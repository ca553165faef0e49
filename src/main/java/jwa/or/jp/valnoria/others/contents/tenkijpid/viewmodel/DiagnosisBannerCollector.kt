/*
 * Picks the banner to show from each campaign emission, using the view model's current loading
 * state. True selects the after-diagnosis banner and false the before-diagnosis one. A null state,
 * a null campaign or a banner outside its period yields null.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel

import jwa.or.jp.valnoria.others.model.data.MyEltavikCampaign
import app.util.ShareImages
import kotlinx.coroutines.flow.FlowCollector

class DiagnosisBannerCollector<T>(
    private val collector: FlowCollector<MyEltavikCampaign.DiagnosisBanner?>,
    private val viewModel: MyEltavikViewModel,
) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        val campaign = value as MyEltavikCampaign?
        val isDiagnosed = viewModel.loadingStateFlow.value
        var diagnosisBanner: MyEltavikCampaign.DiagnosisBanner? = null
        if (isDiagnosed != null) {
            diagnosisBanner = if (isDiagnosed) campaign?.afterDiagnosis else campaign?.beforeDiagnosis
            // Keep the banner only if the check on its start and end dates passes; a failing check counts as false
            if (!runCatching { ShareImages.isInPeriod(diagnosisBanner?.startDate, diagnosisBanner?.endDate) }
                    .getOrDefault(false)) {
                diagnosisBanner = null
            }
        }
        collector.emit(diagnosisBanner)
    }
}
