/*
 * Composable lambda body for a preview of the hourly temperature graph. invoke(Composer, int)
 * skips the group when the changed bits allow it. Otherwise it constructs a Success state from the
 * empty UI model, wrapped in trace start and end calls while tracing is on. The Object overload
 * casts its arguments and returns Unit so that it fits the generic function interface.
 */
package jwa.or.jp.valnoria.widget.temperature;

import functions.ComposeFunction2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Metadata;
import kotlin.Unit;

@Metadata
final class PreviewLambda implements ComposeFunction2 {
    public static final PreviewLambda INSTANCE = new PreviewLambda();

    public final void invoke(Composer composer, int i) {
        // The group is skipped only when (i & 3) equals 2 and the composer is skipping. For
        // example, i = 2 with skipping allowed skips, while i = 1 runs the body because 1 & 3 is
        // 1.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-780271976, i, -1, "jwa.or.jp.valnoria.widget.temperature.ComposableSingletons$HourlyTemperatureGraphWidgetKt.lambda$-780271976.<anonymous> (HourlyTemperatureGraphWidget.kt:101)");
            }
            new TemperatureGraphWidgetState.Success(HourlyTemperatureGraphWidgetUiModel.Companion.getEmpty());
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
        // The Number cast accepts any boxed numeric type; intValue then turns it into the int the
        // typed overload needs.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
