/*
 * Holds three shared composable lambdas, each taking a String and passing it to ItemSpecial,
 * ItemWarn or ItemAlert. Each is built once with composableLambdaInstance, using its own fixed
 * integer key and tracking disabled, so callers reuse one instance instead of allocating a new
 * lambda.
 */
package jwa.or.jp.valnoria.others.contents.warn

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The casts are unchecked because composableLambdaInstance returns a general lambda object, which
 * is narrowed here to a composable function type taking a String.
 */
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$WarnScreenKt` {
    internal val lambda_1: @Composable (String) -> Unit =
        composableLambdaInstance(901771491, false, @Composable { it: String ->
            ItemSpecial(it)
        }) as @Composable (String) -> Unit

    internal val lambda_2: @Composable (String) -> Unit =
        composableLambdaInstance(2135835778, false, @Composable { it: String ->
            ItemWarn(it)
        }) as @Composable (String) -> Unit

    internal val lambda_3: @Composable (String) -> Unit =
        composableLambdaInstance(-925067231, false, @Composable { it: String ->
            ItemAlert(it)
        }) as @Composable (String) -> Unit
}
