/*
 * Wraps the header and spacer drawers as LazyItemScope receiver lambdas for use as item content.
 * Each lambda passes its receiver to the matching draw function.
 */
package jwa.or.jp.valnoria.others.contents.dailywhethercheck

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object DailyWeatherComposableSingletons {
    val headerLambda: @Composable LazyItemScope.() -> Unit = {
        DailyHeaderLambda.draw(this)
    }
    val spacerLambda: @Composable LazyItemScope.() -> Unit = {
        DailySpacerLambda.draw(this)
    }
}
