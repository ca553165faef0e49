/*
 * Composable lambda body that draws nothing. render skips the group when the changed bits allow
 * it. Otherwise it only opens and closes a trace event, and only while tracing is on. invoke
 * adapts the generic two-argument call by casting to Composer and Number, then returns Unit.
 */
package jwa.or.jp.valnoria.widget.temperature;

import functions.ComposeFunction2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Metadata;
import kotlin.Unit;

@Metadata
final class EmptyLambda implements ComposeFunction2 {
    public static final EmptyLambda INSTANCE = new EmptyLambda();

    public final void render(Composer composer, int i) {
        // The group is skipped only when (i & 3) equals 2 and the composer is skipping. For
        // example, i = 2 with skipping allowed jumps to skipToGroupEnd, while i = 0 or i = 3
        // always runs the body.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-343679204, i, -1, "jwa.or.jp.valnoria.widget.temperature.ComposableSingletons$HourlyTemperatureGraphWidgetKt.lambda$-343679204.<anonymous> (HourlyTemperatureGraphWidget.kt:198)");
            }
            // A trace end is emitted only when tracing is in progress, pairing with the start
            // above.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override // functions.ComposeFunction2
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
