/*
 * Composable that fills its Modifier with a Material 3 Surface whose content is the shared lambda
 * from EmptyScreenComposables. It follows the restart-group pattern. It first settles the
 * modifier's changed state and skips when possible. Otherwise it substitutes the default modifier
 * and draws. Last, it registers a restart callback with the original arguments.
 */
package jwa.or.jp.valnoria.others.contents.forecast;

import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import kotlin.Metadata;
import kotlin.Unit;

@Metadata
public final class EmptyScreenKt {
    public static final void EmptyScreen(Modifier modifier, Composer composer, final int i, final int i2) {
        Modifier modifier2;
        int i3;
        Modifier modifier3;
        Composer composer2;
        Composer startRestartGroup = composer.startRestartGroup(1974319986);
        // Default-mask bit set: the default modifier will be used, so no comparison with the
        // previous one is needed.
        if ((i2 & 1) != 0) {
            i3 = i | 6;
            modifier2 = modifier;
        } else if ((i & 6) == 0) {
            modifier2 = modifier;
            // The caller gave no state, so the modifier is compared: 4 is recorded if it changed,
            // 2 if it is unchanged.
            i3 = (startRestartGroup.changed(modifier) ? 4 : 2) | i;
        } else {
            modifier2 = modifier;
            i3 = i;
        }
        // Skipping happens only when the modifier is unchanged and the composer allows it.
        if ((i3 & 3) == 2 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
            modifier3 = modifier2;
            composer2 = startRestartGroup;
        } else {
            if ((i2 & 1) != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1974319986, i3, -1, "jwa.or.jp.valnoria.others.contents.forecast.EmptyScreen (EmptyScreen.kt:25)");
            }
            modifier3 = modifier2;
            composer2 = startRestartGroup;
            // The modifier's state bits (i3 & 14) are passed on, and the content comes from a
            // singleton, so the same lambda instance is reused on every composition.
            SurfaceKt.Surface_T9BRK9s(modifier3, null, 0L, 0L, 0.0f, 0.0f, null, EmptyScreenComposables.INSTANCE.getContent(), composer2, (i3 & 14) | 12582912, 126);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            final Modifier modifier4 = modifier3;
            // The restart callback re-invokes EmptyScreen with the resolved modifier and the
            // caller's original flags.
            endRestartGroup.updateScope((restartComposer, changed) -> EmptyScreenKt.updateEmptyScreen(modifier4, i, i2, restartComposer, (int) changed));
        }
    }

    private static final Unit updateEmptyScreen(Modifier modifier, int i, int i2, Composer composer, int i3) {
        EmptyScreen(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }
}
