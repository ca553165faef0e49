/*
 * Invoked for each combined flag and intent emission to run the view model's deep-link handling
 * from its current state.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import android.content.Intent

internal class FlagIntentCombineLambda(private val viewModel: ForecastViewModel) {
    suspend operator fun invoke(flag: Boolean, intent: Intent?) {
        viewModel.handleDeepLinkFromState()
    }
}
