/*
 * Renders MembershipOverview as a preview body behind the usual skip check, with trace calls
 * around it while tracing is on.
 */
package jwa.or.jp.valnoria.others.customview.bottomsheet.additionalcontentappeal;

import D4.ComposeFunction2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import jp.or.valnoria.others.customview.bottomsheet.additionalcontentappeal.subview.MembershipOverviewKt;

import kotlin.Metadata;
import kotlin.Unit;

@Metadata
final class AppealTypePreviewThird implements ComposeFunction2<Composer, Integer, Unit> {
    public static final AppealTypePreviewThird instance = new AppealTypePreviewThird();

    AppealTypePreviewThird() {
    }

    public final void render(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Start and end are each guarded by isTraceInProgress, so they pair up only when both
        // checks see tracing on.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-560429667, changed, -1, "jwa.or.jp.valnoria.others.customview.bottomsheet.additionalcontentappeal.ComposableSingletons$AdditionalContentAppealTypeKt.lambda$-560429667.<anonymous> (AdditionalContentAppealType.kt:48)");
        }
        // Passing 0 as the change flags gives MembershipOverview no hint about which inputs are
        // unchanged.
        MembershipOverviewKt.MembershipOverview(composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override // D4.ComposeFunction2
    public Object invoke(Object obj, Object obj2) {
        // The second argument is read through Number.intValue, so any boxed Number type is
        // accepted.
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
