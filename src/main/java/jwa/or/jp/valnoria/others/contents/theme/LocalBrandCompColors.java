/*
 * Supplies a Compose composition local for BrandCompColors, created once with
 * staticCompositionLocalOf. When no provider sets a value, reading the local yields a
 * BrandCompColors whose eight colours are all Color.Unspecified.
 */
package jwa.or.jp.valnoria.others.contents.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.Color;

import kotlin.Metadata;

@Metadata
public final class LocalBrandCompColors {
    private static final ProvidableCompositionLocal local;

    /**
     * Reached only through the default factory passed below.
     */
    private static final BrandCompColors defaultBrandCompColors() {
        Color.Companion companion = Color.Companion;
        long unspecified_0d7_KjU = companion.getUnspecified_0d7_KjU();
        long unspecified_0d7_KjU2 = companion.getUnspecified_0d7_KjU();
        long unspecified_0d7_KjU3 = companion.getUnspecified_0d7_KjU();
        long unspecified_0d7_KjU4 = companion.getUnspecified_0d7_KjU();
        long unspecified_0d7_KjU5 = companion.getUnspecified_0d7_KjU();
        long unspecified_0d7_KjU6 = companion.getUnspecified_0d7_KjU();
        long unspecified_0d7_KjU7 = companion.getUnspecified_0d7_KjU();
        long unspecified_0d7_KjU8 = companion.getUnspecified_0d7_KjU();
        return new BrandCompColors(unspecified_0d7_KjU, unspecified_0d7_KjU2, unspecified_0d7_KjU3, unspecified_0d7_KjU4, unspecified_0d7_KjU5, unspecified_0d7_KjU6, unspecified_0d7_KjU7, unspecified_0d7_KjU8, null);
    }

    static {
        // Because the local is static, every composable under a provider recomposes when the
        // provided value changes, instead of Compose tracking individual reads.
        ProvidableCompositionLocal staticCompositionLocalOf = CompositionLocalKt.staticCompositionLocalOf(() -> defaultBrandCompColors());
        local = staticCompositionLocalOf;
    }

    /**
     * Callers read this inside composition, or provide a value for it, to reach the brand colours.
     */
    public static final ProvidableCompositionLocal getLocalBrandCompColors() {
        return local;
    }
}
