/*
 * Three progress colours fixed from literals in a static initialiser and shared through a single
 * instance.
 */
package jwa.or.jp.valnoria.others.contents.theme;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.Metadata;

@Metadata
@StabilityInferred(parameters = 1)
public final class ProgressColors {
    public static final ProgressColors instance;
    private static final long color1;
    private static final long color2;
    private static final long color3;

    private ProgressColors() {
    }

    static {
        // The instance exists before the colours are assigned, but the getters read only static
        // fields, so the values are complete once class loading ends.
        ProgressColors progressColors = new ProgressColors();
        instance = progressColors;
        color1 = ColorKt.Color(4291559475L);
        color2 = ColorKt.Color(4294962160L);
        color3 = ColorKt.Color(4282203453L);
    }

    public final long getColor3() {
        return color3;
    }

    public final long getColor1() {
        return color1;
    }

    public final long getColor2() {
        return color2;
    }
}
