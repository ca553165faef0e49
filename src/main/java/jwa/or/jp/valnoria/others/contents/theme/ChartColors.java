/*
 * Chart palette of thirteen colour constants set in a static initialiser. The first seven are
 * copied from AppPalette through its getters, which forces AppPalette to initialise first. The
 * remaining six come from literals.
 */
package jwa.or.jp.valnoria.others.contents.theme;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.Metadata;

@Metadata
@StabilityInferred(parameters = 1)
public final class ChartColors {
    public static final ChartColors instance;
    private static final long color1;
    private static final long color2;
    private static final long color3;
    private static final long color4;
    private static final long color5;
    private static final long color6;
    private static final long color7;
    private static final long color8;
    private static final long color9;
    private static final long color10;
    private static final long color11;
    private static final long color12;
    private static final long color13;

    private ChartColors() {
    }

    static {
        ChartColors chartColors = new ChartColors();
        instance = chartColors;
        // color1, color3 and color4 all take AppPalette.color38, color2 takes color42, and color5
        // to color7 take color8, which itself equals AppPalette.color1.
        AppPalette appPalette = AppPalette.instance;
        color1 = appPalette.getColor38();
        color2 = appPalette.getColor42();
        color3 = appPalette.getColor38();
        color4 = appPalette.getColor38();
        color5 = appPalette.getColor8();
        color6 = appPalette.getColor8();
        color7 = appPalette.getColor8();
        // color8 comes from the literal zero; color9 to color12 repeat the literals of
        // SettingsColors' color10 to color13, which are defined separately.
        color8 = ColorKt.Color(0);
        color9 = ColorKt.Color(4291617010L);
        color10 = ColorKt.Color(4288266980L);
        color11 = ColorKt.Color(4284916695L);
        color12 = ColorKt.Color(4281566665L);
        color13 = ColorKt.Color(4278216380L);
    }

    /**
     * The getters are listed out of numeric order; each one returns its static field.
     */
    public final long getColor8() {
        return color8;
    }

    public final long getColor1() {
        return color1;
    }

    public final long getColor2() {
        return color2;
    }

    public final long getColor9() {
        return color9;
    }

    public final long getColor3() {
        return color3;
    }

    public final long getColor10() {
        return color10;
    }

    public final long getColor4() {
        return color4;
    }

    public final long getColor11() {
        return color11;
    }

    public final long getColor5() {
        return color5;
    }

    public final long getColor12() {
        return color12;
    }

    public final long getColor6() {
        return color6;
    }

    public final long getColor13() {
        return color13;
    }

    public final long getColor7() {
        return color7;
    }
}
