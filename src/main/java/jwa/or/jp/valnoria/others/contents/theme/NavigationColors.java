/*
 * Navigation colour set of ten longs, filled in a static initialiser from literals and AppPalette
 * getters, so AppPalette initialises first.
 */
package jwa.or.jp.valnoria.others.contents.theme;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.Metadata;

@Metadata
@StabilityInferred(parameters = 1)
public final class NavigationColors {
    public static final NavigationColors instance;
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

    private NavigationColors() {
    }

    static {
        NavigationColors navigationColors = new NavigationColors();
        instance = navigationColors;
        AppPalette appPalette = AppPalette.instance;
        // color1, color3, color6 and color7 share one literal, the same one that
        // ForecastTextColors.color5 uses.
        color1 = ColorKt.Color(4278205049L);
        // color2, color4, color8 and color10 all copy AppPalette.color8, which equals
        // AppPalette.color1.
        color2 = appPalette.getColor8();
        color3 = ColorKt.Color(4278205049L);
        color4 = appPalette.getColor8();
        // Same literal as ForecastTextColors.color17 and color19.
        color5 = ColorKt.Color(4294310655L);
        color6 = ColorKt.Color(4278205049L);
        color7 = ColorKt.Color(4278205049L);
        color8 = appPalette.getColor8();
        // Copied from AppPalette.color33, as is ForecastTextColors.color1.
        color9 = appPalette.getColor33();
        color10 = appPalette.getColor8();
    }

    /**
     * The getters are out of numeric order; each one returns its static field.
     */
    public final long getColor5() {
        return color5;
    }

    public final long getColor6() {
        return color6;
    }

    public final long getColor9() {
        return color9;
    }

    public final long getColor10() {
        return color10;
    }

    public final long getColor7() {
        return color7;
    }

    public final long getColor8() {
        return color8;
    }

    /**
     * Returns the same value as getColor3, getColor6 and getColor7.
     */
    public final long getColor1() {
        return color1;
    }

    public final long getColor2() {
        return color2;
    }

    public final long getColor3() {
        return color3;
    }

    public final long getColor4() {
        return color4;
    }
}
