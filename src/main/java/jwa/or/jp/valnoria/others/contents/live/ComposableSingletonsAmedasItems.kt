/*
 * Keeps one header composable with a fixed date string, created once with the object and reused by
 * every reader of lambda_1.
 */
package jwa.or.jp.valnoria.others.contents.live

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("PropertyName", "UNCHECKED_CAST")
internal object `ComposableSingletons$AmedasItemsKt` {
    internal var lambda_1: @Composable () -> Unit = composableLambdaInstance(
        key = 1668893772,
        tracked = false,
        block = @Composable { ItemLiveAmedasHeader("06/30(木)") }
    ) as @Composable () -> Unit
}
