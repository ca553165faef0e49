/*
 * Composable body used as the chart screen's shared lambda. It draws nothing and only handles
 * skipping and tracing.
 */
package jwa.or.jp.valnoria.others.contents.chart;

import D4.p_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Metadata;
import kotlin.Unit;

@Metadata
final class ChartLambda implements p_2<Composer, Integer, Unit> {
    public final static ChartLambda instance = new ChartLambda();

    public final void renderChart(Composer composer, int i) {
        // When the changed flags report nothing new (low bits equal 2) and the composer may skip,
        // the group is skipped untouched.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1811530115, i, -1, "jwa.or.jp.valnoria.others.contents.chart.ComposableSingletons$ChartParentScreenViewKt.lambda$1811530115.<anonymous> (ChartParentScreenView.kt:78)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        renderChart((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
