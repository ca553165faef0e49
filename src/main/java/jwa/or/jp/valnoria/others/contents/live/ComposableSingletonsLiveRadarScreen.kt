/*
 * Provides one shared composable lambda whose block is empty, created once when the object
 * initializes.
 */
package jwa.or.jp.valnoria.others.contents.live

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * [LiveRadarScreen]のコンポーザブル.
 */
@Suppress("PropertyName", "UNCHECKED_CAST")
internal object `ComposableSingletons$LiveRadarScreenKt` {
    /**
     * Invoking this lambda adds nothing to the composition.
     */
    internal var lambda_1: @Composable () -> Unit = composableLambdaInstance(
        key = 193350894,
        tracked = false,
        block = @Composable { }
    ) as @Composable () -> Unit
}
