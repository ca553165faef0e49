/*
 * Holds the one composable lambda that wraps DailyWeatherCheckButtonLambda.instance. It is built
 * when the class loads, and the getter returns that same instance on every call, so the icon
 * content is never recreated.
 */
package jwa.or.jp.valnoria.others.contents.forecast;

import D4.p_2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Metadata;

@Metadata
public final class ForecastComposableSingletons {
    public static final ForecastComposableSingletons INSTANCE = new ForecastComposableSingletons();
    private static p_2 lambda = ComposableLambdaKt.composableLambdaInstance(-779398570, false, DailyWeatherCheckButtonLambda.instance);

    public final p_2 getLambda$779398570() {
        return lambda;
    }
}
