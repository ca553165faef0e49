/*
 * Turns an untyped source flow into a flow of banner UI lists by sending each source value through
 * MembershipContentMapper, which uses the view model.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import app.banner.MembershipBannerContentUiModel

private class MembershipContentFlow(
    private val source: Flow<Any>,
    private val viewModel: ForecastViewModel
) : Flow<List<MembershipBannerContentUiModel>> {
    override suspend fun collect(collector: FlowCollector<List<MembershipBannerContentUiModel>>) {
        // Nothing runs until this flow is collected, and each collect starts a new collection of
        // source.
        source.collect(MembershipContentMapper(collector, viewModel))
    }
}
