/*
 * Nine base theme colours fixed from literals in a static initialiser and read through one shared
 * instance. DayOfWeekColors and WeatherColors copy color7 and color8 from it during their own
 * setup.
 */
package jwa.or.jp.valnoria.others.contents.theme;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.Metadata;

@Metadata
@StabilityInferred(parameters = 1)
public final class ThemeColors {
    public static final ThemeColors instance;
    private static final long color1;
    private static final long color2;
    private static final long color3;
    private static final long color4;
    private static final long color5;
    private static final long color6;
    private static final long color7;
    private static final long color8;
    private static final long color9;

    private ThemeColors() {
    }

    static {
        ThemeColors themeColors = new ThemeColors();
        instance = themeColors;
        color1 = ColorKt.Color(4294108928L);
        color2 = ColorKt.Color(4284173357L);
        color3 = ColorKt.Color(4289331370L);
        // color6 repeats this literal, so getColor4 and getColor6 return equal values.
        color4 = ColorKt.Color(4294967295L);
        color5 = ColorKt.Color(4294912000L);
        color6 = ColorKt.Color(4294967295L);
        // Read by DayOfWeekColors and WeatherColors; the literal matches AppPalette.color19 and
        // WeatherWarningColors.color1, each defined apart.
        color7 = ColorKt.Color(4294927872L);
        // Also read by DayOfWeekColors and WeatherColors; same literal as AppPalette.color7.
        color8 = ColorKt.Color(4278215114L);
        color9 = ColorKt.Color(4283338746L);
    }

    /**
     * Each getter returns its static field as a long.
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

    public final long getColor7() {
        return color7;
    }

    public final long getColor8() {
        return color8;
    }

    public final long getColor9() {
        return color9;
    }

    public final long getColor5() {
        return color5;
    }

    public final long getColor6() {
        return color6;
    }
}
