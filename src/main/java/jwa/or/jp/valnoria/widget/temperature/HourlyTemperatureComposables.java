/*
 * Singleton that holds two composable lambda instances, both created once when the class loads.
 * They wrap PreviewLambda and EmptyLambda under the same integer keys those bodies use in their
 * trace events. The getters hand out those shared instances rather than building new ones.
 */
package jwa.or.jp.valnoria.widget.temperature;

import functions.ComposeFunction2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Metadata;

@Metadata
public final class HourlyTemperatureComposables {
    public static final HourlyTemperatureComposables INSTANCE = new HourlyTemperatureComposables();
    private static ComposeFunction2 previewLambda = ComposableLambdaKt.composableLambdaInstance(-780271976, false, PreviewLambda.INSTANCE);
    private static ComposeFunction2 emptyLambda = ComposableLambdaKt.composableLambdaInstance(-343679204, false, EmptyLambda.INSTANCE);

    public final ComposeFunction2 getPreviewLambda() {
        return previewLambda;
    }

    public final ComposeFunction2 getEmptyLambda() {
        return emptyLambda;
    }
}
