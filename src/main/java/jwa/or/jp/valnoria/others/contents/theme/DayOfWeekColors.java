/*
 * Three day-of-week colours copied from ThemeColors during static setup, so ThemeColors
 * initialises first.
 */
package jwa.or.jp.valnoria.others.contents.theme;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Metadata;

@Metadata
@StabilityInferred(parameters = 1)
public final class DayOfWeekColors {
    public static final DayOfWeekColors instance;
    private static final long color1;
    private static final long color2;
    private static final long color3;

    private DayOfWeekColors() {
    }

    static {
        DayOfWeekColors dayOfWeekColors = new DayOfWeekColors();
        instance = dayOfWeekColors;
        ThemeColors themeColors = ThemeColors.instance;
        // color1 takes ThemeColors.color8 and color2 takes color7; color3 copies color2, so both
        // always hold the same value.
        color1 = themeColors.getColor8();
        color2 = themeColors.getColor7();
        color3 = color2;
    }

    /**
     * Returns the same value as getColor2.
     */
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
