/*
 * Two highlight colours set from literals in a static initialiser and read through a shared
 * instance.
 */
package jwa.or.jp.valnoria.others.contents.theme;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.Metadata;

@Metadata
@StabilityInferred(parameters = 1)
public final class HighlightColors {
    public static final HighlightColors instance;
    private static final long color1;
    private static final long color2;

    private HighlightColors() {
    }

    static {
        HighlightColors highlightColors = new HighlightColors();
        instance = highlightColors;
        color1 = ColorKt.Color(4294834943L);
        // Same literal as AppPalette.color48, but defined independently here.
        color2 = ColorKt.Color(4279904312L);
    }

    /**
     * The getters return the stored longs, not Color objects.
     */
    public final long getColor1() {
        return color1;
    }

    public final long getColor2() {
        return color2;
    }
}
