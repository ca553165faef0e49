/*
 * Waits for initialization error events from the view model and answers each one by running the
 * empty-forecast dialog check.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import android.app.Activity
import kotlinx.coroutines.flow.collectLatest

internal suspend fun DialogCollectLambda(
    forecastViewModel: ForecastViewModel,
    activity: Activity
) {
    // collectLatest cancels a check that is still running when a newer event arrives.
    InitializationErrorEventFlow(forecastViewModel.uiEventFlow).collectLatest {
        EmptyForecastDialogLambda(forecastViewModel, activity)
    }
}
