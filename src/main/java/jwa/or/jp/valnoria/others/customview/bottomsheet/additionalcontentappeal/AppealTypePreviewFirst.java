/*
 * Renders AppealTypeSelector.Content as a preview body, behind the standard skip check and with
 * optional tracing. invoke adapts render to the generic two-argument function that the previews
 * holder wraps.
 */
package jwa.or.jp.valnoria.others.customview.bottomsheet.additionalcontentappeal;

import D4.ComposeFunction2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import jp.or.valnoria.others.customview.bottomsheet.additionalcontentappeal.subview.AppealTypeSelector;

import kotlin.Metadata;
import kotlin.Unit;

@Metadata
final class AppealTypePreviewFirst implements ComposeFunction2<Composer, Integer, Unit> {
    public static final AppealTypePreviewFirst instance = new AppealTypePreviewFirst();

    AppealTypePreviewFirst() {
    }

    public final void render(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // The key and label match the lambda registered in the previews holder, so the trace
            // event names this body; traceEventEnd below closes it.
            ComposerKt.traceEventStart(-1733439898, changed, -1, "jwa.or.jp.valnoria.others.customview.bottomsheet.additionalcontentappeal.ComposableSingletons$AdditionalContentAppealTypeKt.lambda$-1733439898.<anonymous> (AdditionalContentAppealType.kt:26)");
        }
        // Passing 0 as the change flags gives the called content no information about which inputs
        // are unchanged.
        AppealTypeSelector.Content(composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override // D4.ComposeFunction2
    public Object invoke(Object obj, Object obj2) {
        // Casts the first argument to Composer, unboxes the second from any Number, and then
        // returns Unit.INSTANCE; an argument of the wrong type fails with ClassCastException.
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
