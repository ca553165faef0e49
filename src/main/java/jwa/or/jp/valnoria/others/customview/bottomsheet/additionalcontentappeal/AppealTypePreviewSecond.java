/*
 * Renders PointLimitUnlockOverview as a preview body behind the usual skip check, with trace calls
 * around it while tracing is on.
 */
package jwa.or.jp.valnoria.others.customview.bottomsheet.additionalcontentappeal;

import D4.ComposeFunction2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import jp.or.valnoria.others.customview.bottomsheet.additionalcontentappeal.subview.PointLimitUnlockOverviewKt;

import kotlin.Metadata;
import kotlin.Unit;

@Metadata
final class AppealTypePreviewSecond implements ComposeFunction2<Composer, Integer, Unit> {
    public static final AppealTypePreviewSecond instance = new AppealTypePreviewSecond();

    AppealTypePreviewSecond() {
    }

    public final void render(Composer composer, int changed) {
        // changed & 3 keeps the low two bits. A value of 2 while the composer is skipping means
        // the earlier output can stand, so skipToGroupEnd returns without calling the body.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2005835260, changed, -1, "jwa.or.jp.valnoria.others.customview.bottomsheet.additionalcontentappeal.ComposableSingletons$AdditionalContentAppealTypeKt.lambda$2005835260.<anonymous> (AdditionalContentAppealType.kt:37)");
        }
        PointLimitUnlockOverviewKt.PointLimitUnlockOverview(composer, 0);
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
