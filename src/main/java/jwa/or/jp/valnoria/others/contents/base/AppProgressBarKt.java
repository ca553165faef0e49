/*
 * Composable that draws a Material 3 circular progress indicator in the theme's secondary color,
 * with an optional Modifier. It runs inside a Compose restart group. From the changed flags it
 * works out whether the modifier changed and skips when nothing did. It then registers itself so
 * the runtime can call it again with the same arguments when the scope must recompose.
 */
package jwa.or.jp.valnoria.others.contents.base;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import kotlin.Metadata;
import kotlin.Unit;

@Metadata
public final class AppProgressBarKt {
    public static final void AppProgressBar(Modifier modifier, Composer composer, final int i, final int i2) {
        Modifier modifier2;
        int i3;
        Composer composer2;
        Modifier modifier3;
        Composer startRestartGroup = composer.startRestartGroup(-425890393);
        // Bit 1 of i2 means the caller left the modifier at its default, so it is marked settled
        // and no change check is made.
        if ((i2 & 1) != 0) {
            i3 = i | 6;
            modifier2 = modifier;
        } else if ((i & 6) == 0) {
            // When the caller gave no state for the modifier (bits 6 clear), the composer is
            // asked: 4 is recorded if it changed, 2 if not.
            i3 = (startRestartGroup.changed(modifier) ? 4 : 2) | i;
            modifier2 = modifier;
        } else {
            modifier2 = modifier;
            i3 = i;
        }
        // Drawing is redone unless the modifier is known unchanged and the composer allows
        // skipping; for example, i3 = 2 while skipping goes to skipToGroupEnd.
        if (!((i3 & 3) == 2 && startRestartGroup.getSkipping())) {
            if ((i2 & 1) != 0) {
                // The default modifier is substituted only after the skip decision, so a skipped
                // call never needs it.
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-425890393, i3, -1, "jwa.or.jp.valnoria.others.contents.base.AppProgressBar (ProgressIndicator.kt:11)");
            }
            modifier3 = modifier2;
            int i4 = i3;
            // i4 & 14 passes only the modifier's state bits on to the indicator; its other
            // settings are left at their defaults.
            ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(modifier2, MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, MaterialTheme.$stable).getSecondary_0d7_KjU(), 0.0f, 0L, 0, startRestartGroup, i4 & 14, 28);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer2 = startRestartGroup;
        } else {
            startRestartGroup.skipToGroupEnd();
            modifier3 = modifier2;
            composer2 = startRestartGroup;
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            final Modifier modifier4 = modifier3;
            // The restart lambda captures the resolved modifier and the caller's original flags,
            // so a later recomposition re-enters with the same inputs.
            endRestartGroup.updateScope((restartComposer, changed) -> AppProgressBarKt.updateAppProgressBar(modifier4, i, i2, restartComposer, (int) changed));
        }
    }

    private static final Unit updateAppProgressBar(Modifier modifier, int i, int i2, Composer composer, int i3) {
        // The original flags, with their lowest bit set, go through updateChangedFlags before the
        // call repeats.
        AppProgressBar(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }
}
