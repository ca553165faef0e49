/*
 * Holds one shared composable lambda that wraps ChartLambda.instance. The lambda is created once
 * when the class loads, and the getter returns that same instance to every caller.
 */
package jwa.or.jp.valnoria.others.contents.chart;

import D4.p_2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Metadata;

@Metadata
public final class ChartComposableSingletons {
    public static final ChartComposableSingletons INSTANCE = new ChartComposableSingletons();

    private static p_2 lambda = ComposableLambdaKt.composableLambdaInstance(1811530115, false, ChartLambda.instance);

    public final p_2 getLambda$1811530115() {
        return lambda;
    }
}
