/*
 * Wraps a campaign flow so that each collection sends its emissions through
 * DiagnosisBannerCollector with this view model, which turns them into banner values for the
 * caller's collector.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel

import jwa.or.jp.valnoria.others.model.data.MyEltavikCampaign
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DiagnosisBannerFlow(
    private val flow: Flow<MyEltavikCampaign?>,
    private val viewModel: MyEltavikViewModel,
) : Flow<MyEltavikCampaign.DiagnosisBanner?> {
    override suspend fun collect(collector: FlowCollector<MyEltavikCampaign.DiagnosisBanner?>) {
        flow.collect(DiagnosisBannerCollector(collector, viewModel))
    }
}
