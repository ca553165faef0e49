/*
 * Triggers the view model's deep-link handling, through FlagIntentCombineLambda, whenever a false
 * member-banner flag or the intent state changes.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

internal class FlagCombineLambda(private val viewModel: ForecastViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val flow = viewModel.memberBannerState()
        val lambda = FlagIntentCombineLambda(viewModel)
        // combine waits until both flows have emitted once, so nothing runs before the first false
        // flag arrives.
        val combined = combine(
            FalseFlagFlow(flow),
            viewModel.intentState()
        ) { flag, intent -> lambda(flag, intent) }
        combined.collect()
    }
}
