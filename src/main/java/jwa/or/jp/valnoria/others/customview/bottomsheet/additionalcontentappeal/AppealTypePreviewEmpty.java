/*
 * Renders nothing. Its render only applies the skip check and surrounds an empty body with trace
 * calls, and invoke adapts it to the two-argument function type that the previews holder stores.
 */
package jwa.or.jp.valnoria.others.customview.bottomsheet.additionalcontentappeal;

import D4.ComposeFunction2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Metadata;
import kotlin.Unit;

@Metadata
final class AppealTypePreviewEmpty implements ComposeFunction2<Composer, Integer, Unit> {
    public static final AppealTypePreviewEmpty instance = new AppealTypePreviewEmpty();

    AppealTypePreviewEmpty() {
    }

    public final void render(Composer composer, int changed) {
        // The group is skipped when the low two bits of changed equal 2 and the composer allows
        // skipping; with changed 0 the check fails and the (empty) body runs.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-532618181, changed, -1, "jwa.or.jp.valnoria.others.customview.bottomsheet.additionalcontentappeal.ComposableSingletons$AdditionalContentAppealTypeKt.lambda$-532618181.<anonymous> (AdditionalContentAppealType.kt:58)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override // D4.ComposeFunction2
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
