/*
 * Runs one collection of a flow of any element type, passing each emitted value to a
 * ForecastStateCollector built from the stored count and the two Boolean states.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Collects the given flow with a ForecastStateCollector.
 */
private class CollectFlowLambda(
    private val flow: Flow<*>,
    private val count: Int,
    private val state: State<Boolean>,
    private val mutableState: MutableState<Boolean>
) {
    /**
     * Suspends until the flow completes or the calling coroutine is cancelled.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // A new collector is built on each invoke, so repeated collections never share one
        // collector instance.
        flow.collect(
            ForecastStateCollector(count, state, mutableState)
        )
    }
}
